/*
 * Builds an OnBoardingMapper for Toothpick by requesting a ResourceUtils from the scope it is
 * given and passing it to the mapper's constructor. getTargetScope returns that scope unchanged,
 * and each annotation check answers false, so the factory reports no scoping, singleton or release
 * behaviour. OnBoardingFragment__MemberInjector obtains its mapper field through a scope.
 */
package com.renleria.tntclub.onboarding.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class OnBoardingMapper__Factory implements Factory<com.renleria.tntclub.onboarding.presentation.OnBoardingMapper> {
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.onboarding.presentation.OnBoardingMapper createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.systemdata.ResourceUtils resourceUtils = targetScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    OnBoardingMapper onBoardingMapper = new com.renleria.tntclub.onboarding.presentation.OnBoardingMapper(resourceUtils);
    return onBoardingMapper;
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
