/*
 * Creates a ShopAddressActivity with its no-argument constructor and hands it to
 * ShopAddressActivity__MemberInjector, which fills the base activity's fields and then the
 * navigator holder and dialog utilities. No scope or singleton flag is set, so each call returns a
 * new instance.
 */
package com.renleria.tntclub.featureshop.screens.address;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopAddressActivity__Factory
    implements Factory<ShopAddressActivity> {
  /**
   * One injector is kept per factory and reused on each createInstance call.
   */
  private MemberInjector<ShopAddressActivity> memberInjector1 = new com.renleria.tntclub.featureshop.screens.address.ShopAddressActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public ShopAddressActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShopAddressActivity shopAddressActivity = new ShopAddressActivity();
    // Injection uses the same scope that getTargetScope returned, which here is the caller's own
    // scope.
    memberInjector1.inject(shopAddressActivity, targetScope);
    return shopAddressActivity;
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
