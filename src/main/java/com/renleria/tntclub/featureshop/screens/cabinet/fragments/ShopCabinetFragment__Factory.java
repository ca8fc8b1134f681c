/*
 * Creates a ShopCabinetFragment with its no-argument constructor and injects its fields through
 * ShopCabinetFragment__MemberInjector. Every flag method returns false, so the fragment is not
 * scoped and createInstance builds a new one on each call.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopCabinetFragment__Factory
    implements Factory<ShopCabinetFragment> {
  /**
   * Created once with the factory and reused for each fragment.
   */
  private MemberInjector<ShopCabinetFragment> memberInjector1 = new com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopCabinetFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public ShopCabinetFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShopCabinetFragment shopCabinetFragment = new ShopCabinetFragment();
    // Fields are filled only after the constructor returns, so the presenter is unavailable inside
    // the constructor.
    memberInjector1.inject(shopCabinetFragment, targetScope);
    return shopCabinetFragment;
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
