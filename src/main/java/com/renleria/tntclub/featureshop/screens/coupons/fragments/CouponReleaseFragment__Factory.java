/*
 * Creates CouponReleaseFragment objects for Toothpick in two steps. First the no-argument
 * constructor builds the fragment, then a member injector fills its injected fields from the same
 * scope. The injector is created once per factory and reused for every fragment this factory
 * makes. All annotation flags return false, so no fragment is cached.
 */
package com.renleria.tntclub.featureshop.screens.coupons.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment}
 */
@SuppressWarnings("all")
public final class CouponReleaseFragment__Factory implements Factory<CouponReleaseFragment> {

  /**
   * The injector sets the base-fragment fields, then presenter, statusBarHeight and imageLoader on
   * each fragment passed to it.
   */
  private MemberInjector<com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment> memberInjector =
    new CouponReleaseFragment__MemberInjector();

  @Override
  public CouponReleaseFragment createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment fragment = new com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment();
    // Injection must finish before the fragment is returned, or callers would receive it with its
    // injected fields still unset.
    memberInjector.inject(fragment, currentScope);
    return fragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
