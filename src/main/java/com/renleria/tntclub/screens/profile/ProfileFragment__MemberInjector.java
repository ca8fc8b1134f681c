/*
 * Injects a ProfileFragment in two steps: the BaseFragment injector fills the inherited fields,
 * then presenter is resolved from the same scope.
 */
package com.renleria.tntclub.screens.profile;

import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__MemberInjector implements MemberInjector<ProfileFragment> {
  private MemberInjector superMemberInjector =
      new BaseFragment__MemberInjector();

  @Override public void inject(ProfileFragment target, Scope scope) {
    // The superclass fields are filled first, so the subclass step runs on a fully injected base.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(ProfilePresenter.class);
  }
}
