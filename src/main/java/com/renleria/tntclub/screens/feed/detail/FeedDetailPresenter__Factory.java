/*
 * Toothpick factory for FeedDetailPresenter: it resolves the feed, registration and config
 * repositories from the scope and passes them, in that order, to the presenter's constructor.
 * Every flag reports false, so nothing here marks the presenter as a singleton or ties it to a
 * particular scope; each createInstance call runs the constructor anew.
 */
package com.renleria.tntclub.screens.feed.detail;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedDetailPresenter__Factory implements Factory<FeedDetailPresenter> {

  @Override
  public FeedDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dependencies come from the same scope the presenter was requested from, because
    // getTargetScope returns it unchanged.
    FeedRepository feedRepository = targetScope.getInstance(FeedRepository.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
    return new FeedDetailPresenter(feedRepository, registrationRepository, configRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
