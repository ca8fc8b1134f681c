/*
 * Creates the FeedInteractor for Toothpick by resolving its five collaborators and passing them to
 * the constructor. The singleton and scope flags are true, and the target scope is the root scope,
 * so dependencies come from the root and Toothpick keeps one instance there.
 */
package com.renleria.tntclub.screens.feed.domain;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.core.ads.AdsRepository;
import com.renleria.tntclub.domain.repository.AdParametersRepository;
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedInteractor__Factory implements Factory<FeedInteractor> {

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public FeedInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeedRepository feedRepository = targetScope.getInstance(FeedRepository.class);
    // The mapper is held in a local named factsMapper and passed as the second constructor
    // argument, so this order must match FeedInteractor's constructor parameters.
    FeedViewModelMapper factsMapper = targetScope.getInstance(FeedViewModelMapper.class);
    AdsRepository adsRepository = targetScope.getInstance(AdsRepository.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    AdParametersRepository adParametersRepository = targetScope.getInstance(AdParametersRepository.class);
    return new FeedInteractor(feedRepository, factsMapper, adsRepository, schedulersProvider, adParametersRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Uses the root scope rather than the caller's, so a request made from any child scope
    // resolves to the same shared instance.
    return scope.getRootScope();
  }

}
