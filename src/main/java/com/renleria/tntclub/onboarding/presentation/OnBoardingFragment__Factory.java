/*
 * Creates an OnBoardingFragment for Toothpick with its no-argument constructor. It then fills the
 * fragment's injected fields through OnBoardingFragment__MemberInjector, using the scope that
 * getTargetScope returns, which is the scope passed in. Every annotation check answers false.
 */
package com.renleria.tntclub.onboarding.presentation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardingFragment__Factory implements Factory<com.renleria.tntclub.onboarding.presentation.OnBoardingFragment> {
  /**
   * One member injector is created with the factory and reused for every fragment it builds.
   */
  private MemberInjector<com.renleria.tntclub.onboarding.presentation.OnBoardingFragment> memberInjector = new com.renleria.tntclub.onboarding.presentation.OnBoardingFragment__MemberInjector();

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.onboarding.presentation.OnBoardingFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OnBoardingFragment onBoardingFragment = new com.renleria.tntclub.onboarding.presentation.OnBoardingFragment();
    // Fields are set only after construction, so the fragment's constructor cannot rely on
    // presenter, mapper or viewUtilsKt being present.
    memberInjector.inject(onBoardingFragment, targetScope);
    return onBoardingFragment;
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
