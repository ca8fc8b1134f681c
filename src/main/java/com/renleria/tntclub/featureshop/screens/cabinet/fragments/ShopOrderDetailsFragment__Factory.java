/*
 * Creates a ShopOrderDetailsFragment with its no-argument constructor and injects its fields
 * through ShopOrderDetailsFragment__MemberInjector, using the scope it was called with. No scope,
 * singleton or releasable flag is set, so each createInstance call yields a new fragment.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopOrderDetailsFragment__Factory
    implements Factory<ShopOrderDetailsFragment> {
  /**
   * One injector per factory, shared by all fragments the factory builds.
   */
  private MemberInjector<ShopOrderDetailsFragment> memberInjector1 = new com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopOrderDetailsFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public ShopOrderDetailsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShopOrderDetailsFragment shopOrderDetailsFragment = new ShopOrderDetailsFragment();
    // Injection happens after construction, so the presenter field is unset while the constructor
    // runs.
    memberInjector1.inject(shopOrderDetailsFragment, targetScope);
    return shopOrderDetailsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
