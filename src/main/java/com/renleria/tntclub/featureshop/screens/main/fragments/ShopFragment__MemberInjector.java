/*
 * Injects a ShopFragment by first running the base fragment's injector for inherited fields and
 * then setting shopPresenter from the same scope.
 */
package com.renleria.tntclub.featureshop.screens.main.fragments;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.featureshop.screens.main.presenters.ShopPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopFragment__MemberInjector implements MemberInjector<ShopFragment> {

  private MemberInjector superMemberInjector =
      new BaseFragmentKt__MemberInjector();

  @Override public void inject(ShopFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.shopPresenter = scope.getInstance(ShopPresenter.class);
  }
}
