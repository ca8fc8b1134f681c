/*
 * Sets the injected fields of an existing CouponsFragment from a Toothpick scope. The base
 * fragment's injector runs first, then the coupons presenter, status bar height and image loader
 * are assigned, each resolved by class.
 */
package com.renleria.tntclub.featureshop.screens.coupons.fragments;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for {@link com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment}
 */
@SuppressWarnings("all")
public final class CouponsFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment> {

  private MemberInjector superMemberInjector = new com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector();

  @Override public void inject(com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment target, Scope scope) {
    // Running the base injector first keeps superclass-before-subclass field order.
    this.superMemberInjector.inject(target, scope);
    // This injector resolves CouponsPresenter, while the release screen's injector resolves
    // CouponReleasePresenter.
    target.presenter = scope.getInstance(com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponsPresenter.class);
    target.statusBarHeight = scope.getInstance(com.renleria.tntclub.featureshop.view.StatusBarHeight.class);
    target.imageLoader = scope.getInstance(com.renleria.tntclub.common.image_loader.ImageLoader.class);
  }
}
