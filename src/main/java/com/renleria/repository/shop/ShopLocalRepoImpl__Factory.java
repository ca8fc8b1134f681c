/*
 * Creates a ShopLocalRepoImpl with its no-argument constructor, so the scope is never consulted
 * for dependencies. All five annotation flags return false, which gives Toothpick no instruction
 * to cache or reuse the instance.
 */
package com.renleria.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopLocalRepoImpl__Factory implements Factory<ShopLocalRepoImpl> {
  @Override
  public ShopLocalRepoImpl createInstance(Scope scope) {
    return new ShopLocalRepoImpl();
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
