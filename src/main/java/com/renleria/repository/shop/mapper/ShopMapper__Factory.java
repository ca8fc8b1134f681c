/*
 * Toothpick factory that creates a ShopMapper with its no-argument constructor. Every flag is
 * false, so the class carries no scope, singleton or releasable marking.
 */
package com.renleria.repository.shop.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopMapper__Factory implements Factory<ShopMapper> {
  @Override
  public ShopMapper createInstance(Scope scope) {
    // The mapper needs nothing from the scope, so the argument is ignored.
    return new ShopMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
    }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
      return false;
    }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
      return false;
    }
}
