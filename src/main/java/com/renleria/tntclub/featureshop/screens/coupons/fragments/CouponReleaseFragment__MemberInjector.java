/*
 * Fills the injected fields of an existing CouponReleaseFragment from a Toothpick scope. It first
 * delegates to the base fragment's injector, then sets the release presenter, the status bar
 * height and the image loader, each looked up by class.
 */
package com.renleria.tntclub.featureshop.screens.coupons.fragments;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for {@link com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment}
 */
@SuppressWarnings("all")
public final class CouponReleaseFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment> {

  private MemberInjector superMemberInjector = new com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector();

  @Override public void inject(com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment target, Scope scope) {
    // Base-class fields are injected first, so they are already set before the subclass fields are
    // assigned.
    this.superMemberInjector.inject(target, scope);
    // None of the three lookups uses a qualifier, so each field gets the scope's default binding
    // for its type.
    target.presenter = scope.getInstance(com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponReleasePresenter.class);
    target.statusBarHeight = scope.getInstance(com.renleria.tntclub.featureshop.view.StatusBarHeight.class);
    target.imageLoader = scope.getInstance(com.renleria.tntclub.common.image_loader.ImageLoader.class);
  }
}
