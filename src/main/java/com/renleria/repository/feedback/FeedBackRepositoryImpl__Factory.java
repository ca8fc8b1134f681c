/*
 * Builds FeedBackRepositoryImpl for Toothpick from FeedBackApi, RegistrationRepository and
 * FeedBackMapper, all taken from the requesting scope, with no scope, singleton or releasable flag
 * set.
 */
package com.renleria.repository.feedback;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedBackRepositoryImpl__Factory implements Factory<FeedBackRepositoryImpl> {
  @Override public FeedBackRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The arguments are resolved left to right before the constructor runs; the mapper comes
    // through FeedBackMapper__Factory, which needs nothing from the scope.
    return new FeedBackRepositoryImpl(targetScope.getInstance(FeedBackApi.class), targetScope.getInstance(RegistrationRepository.class), targetScope.getInstance(FeedBackMapper.class));
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
