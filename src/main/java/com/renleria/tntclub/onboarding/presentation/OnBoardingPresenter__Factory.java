/*
 * Builds an OnBoardingPresenter for Toothpick from an OnBoardingInteractor and a TntNavigator,
 * both requested from the scope it receives and passed in the order the constructor expects,
 * interactor first. getTargetScope returns that scope unchanged, and every annotation check
 * answers false. OnBoardingFragment__MemberInjector asks a scope for this presenter.
 */
package com.renleria.tntclub.onboarding.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class OnBoardingPresenter__Factory implements Factory<com.renleria.tntclub.onboarding.presentation.OnBoardingPresenter> {
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.onboarding.presentation.OnBoardingPresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The interactor itself needs an OnBoardingRepository and a ConfigRepository, so this request
    // resolves those through the scope as well.
    com.renleria.tntclub.onboarding.domain.OnBoardingInteractor onBoardingInteractor = targetScope.getInstance(com.renleria.tntclub.onboarding.domain.OnBoardingInteractor.class);
    com.renleria.tntclub.navigation.dialog.TntNavigator tntNavigator = targetScope.getInstance(com.renleria.tntclub.navigation.dialog.TntNavigator.class);
    OnBoardingPresenter onBoardingPresenter = new com.renleria.tntclub.onboarding.presentation.OnBoardingPresenter(onBoardingInteractor, tntNavigator);
    return onBoardingPresenter;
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
