/*
 * Creates a secret-feed presenter with its no-argument constructor, then fills its fields through
 * the member injector, using the requesting scope unchanged. It reports no singleton or scope
 * annotation, so every call yields a fresh presenter.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedSecretPresenter__Factory implements Factory<FeedSecretPresenter> {
  private MemberInjector<FeedSecretPresenter> memberInjector = new FeedSecretPresenter__MemberInjector();

  @Override
  public FeedSecretPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeedSecretPresenter feedPresenter = new FeedSecretPresenter();
    // Injection must follow construction, and the presenter's fields stay null until this returns.
    memberInjector.inject(feedPresenter, targetScope);
    return feedPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
