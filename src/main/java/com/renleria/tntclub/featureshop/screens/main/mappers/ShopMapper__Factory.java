/*
 * Creates a ShopMapper for Toothpick with its no-argument constructor and needs nothing from the
 * scope. Every flag method answers false, so the mapper is not tied to a scope and not kept as a
 * singleton.
 */
package com.renleria.tntclub.featureshop.screens.main.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopMapper__Factory implements Factory<ShopMapper> {
  @Override
  public ShopMapper createInstance(Scope scope) {
    // The scope argument goes unused because the constructor takes no dependencies.
    return new ShopMapper();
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
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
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
