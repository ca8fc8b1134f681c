/*
 * Fills an OnBoardingFragment's fields from a Toothpick scope. The base-type injector runs first,
 * and then presenter, mapper and viewUtilsKt are each fetched from the same scope and assigned.
 */
package com.renleria.tntclub.onboarding.presentation;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardingFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.onboarding.presentation.OnBoardingFragment> {
  private MemberInjector<com.renleria.tntclub.base.view.BaseFragmentKt> superMemberInjector = new com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector();

  @Override public void inject(OnBoardingFragment target, Scope scope) {
    // Inherited fields are filled before the fragment's own, so the base type's dependencies are
    // set before the subclass fields.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(com.renleria.tntclub.onboarding.presentation.OnBoardingPresenter.class);
    target.mapper = scope.getInstance(com.renleria.tntclub.onboarding.presentation.OnBoardingMapper.class);
    target.viewUtilsKt = scope.getInstance(com.renleria.tntclub.systemdata.ViewUtilsKt.class);
  }
}
