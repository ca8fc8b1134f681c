/*
 * Creates CouponsFragment objects for Toothpick. The fragment is built with its no-argument
 * constructor, and a reused member injector then fills its fields from the same scope before it is
 * handed back. Every annotation flag returns false, so the fragment is never cached.
 */
package com.renleria.tntclub.featureshop.screens.coupons.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment}
 */
@SuppressWarnings("all")
public final class CouponsFragment__Factory implements Factory<CouponsFragment> {

  /**
   * One injector instance serves all fragments this factory creates. It sets presenter,
   * statusBarHeight and imageLoader after the base-fragment fields.
   */
  private MemberInjector<com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment> memberInjector =
    new CouponsFragment__MemberInjector();

  @Override
  public CouponsFragment createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment fragment = new com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment();
    // Without this call the returned fragment would lack its presenter and other injected fields.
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
