/*
 * Supplies ShopAnalyticsMapper instances to Toothpick through its no-argument constructor; none of
 * its flags are set, so nothing is cached.
 */
package com.renleria.tntclub.domain.shop.analytics;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopAnalyticsMapper__Factory implements Factory<ShopAnalyticsMapper> {
  @Override
  public ShopAnalyticsMapper createInstance(Scope scope) {
    // The scope argument is ignored because the mapper has no dependencies to resolve.
    return new ShopAnalyticsMapper();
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
