/*
 * Creates ShopFragment objects for a Toothpick scope. It calls the no-argument constructor and
 * then has ShopFragment__MemberInjector fill the fields from the resolved scope. All annotation
 * flags are false, and getTargetScope returns the scope it is given.
 */
package com.renleria.tntclub.featureshop.screens.main.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopFragment__Factory implements Factory<ShopFragment> {

  private MemberInjector<ShopFragment> memberInjector =
      new ShopFragment__MemberInjector();

  @SuppressWarnings({"unchecked"})
  @Override public ShopFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShopFragment shopFragment = new ShopFragment();
    // The shop presenter field is set only here, after construction, so the constructor cannot
    // rely on it.
    memberInjector.inject(shopFragment, targetScope);
    return shopFragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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
