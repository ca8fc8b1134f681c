/*
 * Builds ReleaseCouponMapper objects for the Toothpick injector. It takes ResourceUtils from the
 * given scope and passes it to the mapper's constructor. Every annotation flag method returns
 * false, so the mapper is unscoped and a new one is made per request.
 */
package com.renleria.tntclub.featureshop.screens.coupons.mappers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.coupons.mappers.ReleaseCouponMapper}
 */
@SuppressWarnings("all")
public final class ReleaseCouponMapper__Factory implements Factory<ReleaseCouponMapper> {

  @Override
  public ReleaseCouponMapper createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so ResourceUtils resolves from the requesting
    // scope or its parents.
    Scope currentScope = getTargetScope(scope);
    com.renleria.tntclub.systemdata.ResourceUtils resourceUtils = currentScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    return new ReleaseCouponMapper(resourceUtils);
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
