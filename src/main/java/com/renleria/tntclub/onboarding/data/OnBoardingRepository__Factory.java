/*
 * Builds an OnBoardingRepository for Toothpick. It first asks the incoming scope for an
 * OnBoardingPersistWorker and then passes that worker to the repository's constructor. Because
 * getTargetScope returns the scope unchanged and all annotation checks are false, the factory
 * reports the repository as unscoped, non-singleton and non-releasable.
 */
package com.renleria.tntclub.onboarding.data;

import toothpick.Factory;
import toothpick.Scope;

public final class OnBoardingRepository__Factory implements Factory<com.renleria.tntclub.onboarding.data.OnBoardingRepository> {
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.onboarding.data.OnBoardingRepository createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The worker comes through the scope rather than a direct constructor call, so whatever that
    // scope binds for OnBoardingPersistWorker decides which worker each repository receives.
    com.renleria.tntclub.onboarding.data.OnBoardingPersistWorker onBoardingPersistWorker = targetScope.getInstance(com.renleria.tntclub.onboarding.data.OnBoardingPersistWorker.class);
    OnBoardingRepository onBoardingRepository = new com.renleria.tntclub.onboarding.data.OnBoardingRepository(onBoardingPersistWorker);
    return onBoardingRepository;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
