/*
 * Creates a CouponMapper with its no-argument constructor and leaves the scope unread. With all
 * five annotation flags false, nothing here tells Toothpick to cache the mapper that
 * CouponsRepoImpl__Factory requests.
 */
package com.renleria.repository.shop.coupons;

import toothpick.Factory;
import toothpick.Scope;

public final class CouponMapper__Factory implements Factory<CouponMapper> {
  @Override
  public CouponMapper createInstance(Scope scope) {
    return new CouponMapper();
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
