/*
 * Creates CouponMapper objects for Toothpick with the no-argument constructor, so nothing is read
 * from the scope. All annotation flags return false, so every request gets a new mapper.
 */
package com.renleria.tntclub.featureshop.screens.coupons.mappers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.coupons.mappers.CouponMapper}
 */
@SuppressWarnings("all")
public final class CouponMapper__Factory implements Factory<CouponMapper> {

  @Override
  public CouponMapper createInstance(Scope scope) {
    // The scope argument goes unused because the mapper takes no constructor arguments, and
    // getTargetScope is not consulted.
    return new CouponMapper();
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
