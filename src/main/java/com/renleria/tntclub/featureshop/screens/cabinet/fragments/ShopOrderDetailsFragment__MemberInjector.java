/*
 * Fills a ShopOrderDetailsFragment's fields: first those of its base fragment via
 * BaseFragmentKt__MemberInjector, then its presenter with a ShopOrderDetailsPresenter from the
 * scope.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopOrderDetailsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopOrderDetailsFragment__MemberInjector
    implements
      MemberInjector<ShopOrderDetailsFragment> {
  private MemberInjector superMemberInjector1 = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(ShopOrderDetailsFragment target, Scope scope) {
    // Runs first so the inherited fields are set before the presenter field is assigned.
    this.superMemberInjector1.inject(target, scope);
    target.presenter = scope.getInstance(ShopOrderDetailsPresenter.class);
  }
}
