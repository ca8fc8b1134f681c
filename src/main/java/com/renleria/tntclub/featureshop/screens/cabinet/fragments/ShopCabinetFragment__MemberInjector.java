package com.renleria.tntclub.featureshop.screens.cabinet.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopCabinetPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills a ShopCabinetFragment's fields: first those of its base fragment through
 * BaseFragmentKt__MemberInjector, then its presenter field with a ShopCabinetPresenter from the
 * scope.
 */
public final class ShopCabinetFragment__MemberInjector
    implements
      MemberInjector<ShopCabinetFragment> {
  private MemberInjector superMemberInjector1 = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(ShopCabinetFragment target, Scope scope) {
    // Runs before the presenter assignment so inherited fields are ready first.
    this.superMemberInjector1.inject(target, scope);
    target.presenter = scope.getInstance(ShopCabinetPresenter.class);
  }
}
