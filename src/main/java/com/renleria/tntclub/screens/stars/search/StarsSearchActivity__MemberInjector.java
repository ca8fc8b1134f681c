/*
 * Injects the star search screen from a Toothpick scope: first BaseActivity's fields through its
 * injector, then the search presenter.
 */
package com.renleria.tntclub.screens.stars.search;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StarsSearchActivity__MemberInjector implements MemberInjector<StarsSearchActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(StarsSearchActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // This must run before the adapter is built, since the adapter binds to this presenter.
    target.presenter = scope.getInstance(StarsSearchPresenter.class);
  }
}
