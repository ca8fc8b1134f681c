/*
 * Fills DetailSearchActivity's Toothpick fields. The BaseActivity injector runs first, and then
 * the DetailSearchPresenter is fetched from the same scope. offerId is set by the extra injector,
 * not here.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DetailSearchActivity__MemberInjector implements MemberInjector<DetailSearchActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(DetailSearchActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(DetailSearchPresenter.class);
  }
}
