/*
 * Toothpick factory that builds a FeedApiWorker. It takes FeedApi and RegistrationRepository from
 * the scope it is given and passes them to the package-private constructor. Every annotation query
 * returns false, so the worker is declared with no singleton, releasable or scope binding.
 */
package com.renleria.tntclub.screens.feed.feed_repository.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedApiWorker__Factory implements Factory<FeedApiWorker> {
  /**
   * Builds a new worker on each call; any reuse depends on how the scope is configured.
   */
  @Override public FeedApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeedApi feedApi = targetScope.getInstance(FeedApi.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new FeedApiWorker(feedApi, registrationRepository);
  }

  /**
   * Returns the scope unchanged, so both dependencies must be resolvable from the caller's scope
   * or one of its parents.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
