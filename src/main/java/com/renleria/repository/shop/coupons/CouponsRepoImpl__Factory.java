/*
 * Builds a CouponsRepoImpl from the main shop API and a CouponMapper, both looked up in the scope
 * passed to createInstance, which getTargetScope returns unchanged. Every annotation flag is
 * false.
 */
package com.renleria.repository.shop.coupons;

import com.renleria.repository.shop.api.shop.ShopMainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class CouponsRepoImpl__Factory implements Factory<CouponsRepoImpl> {
  @Override
  public CouponsRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The two lookups run in constructor-argument order, and a missing binding for either one
    // throws before the repository is constructed.
    ShopMainApi shopMainApi = targetScope.getInstance(ShopMainApi.class);
    CouponMapper couponMapper = targetScope.getInstance(CouponMapper.class);
    return new CouponsRepoImpl(shopMainApi, couponMapper);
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
