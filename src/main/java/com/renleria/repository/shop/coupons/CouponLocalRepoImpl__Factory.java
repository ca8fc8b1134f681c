/*
 * Returns a fresh CouponLocalRepoImpl from its no-argument constructor without resolving anything
 * from the scope. The annotation flags all return false, so the factory asks Toothpick for no
 * singleton, scope or release handling.
 */
package com.renleria.repository.shop.coupons;

import toothpick.Factory;
import toothpick.Scope;

public final class CouponLocalRepoImpl__Factory implements Factory<CouponLocalRepoImpl> {
  @Override
  public CouponLocalRepoImpl createInstance(Scope scope) {
    return new CouponLocalRepoImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
}
