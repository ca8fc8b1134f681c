/*
 * Fills SplashActivity's fields from a Toothpick scope. The inherited BaseActivity fields are set
 * first through that class's injector, then presenter, from the scope's SplashPresenter.
 */
package com.renleria.tntclub.screens.splash;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashActivity__MemberInjector implements MemberInjector<SplashActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(SplashActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(SplashPresenter.class);
  }
}
