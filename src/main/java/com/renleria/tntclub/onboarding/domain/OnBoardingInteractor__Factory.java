/*
 * Assembles an OnBoardingInteractor for Toothpick from two dependencies taken out of the scope it
 * is given: an OnBoardingRepository and a ConfigRepository. getTargetScope returns the scope as
 * passed, and each annotation check answers false, so the factory reports the interactor as
 * unscoped, non-singleton and non-releasable.
 */
package com.renleria.tntclub.onboarding.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class OnBoardingInteractor__Factory implements Factory<com.renleria.tntclub.onboarding.domain.OnBoardingInteractor> {
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.onboarding.domain.OnBoardingInteractor createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.onboarding.data.OnBoardingRepository onBoardingRepository = targetScope.getInstance(com.renleria.tntclub.onboarding.data.OnBoardingRepository.class);
    // ConfigRepository is resolved from the same scope as the repository. The constructor takes
    // the two in this order, repository first.
    com.renleria.tntclub.domain.config.ConfigRepository configRepository = targetScope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    OnBoardingInteractor onBoardingInteractor = new com.renleria.tntclub.onboarding.domain.OnBoardingInteractor(onBoardingRepository, configRepository);
    return onBoardingInteractor;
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
