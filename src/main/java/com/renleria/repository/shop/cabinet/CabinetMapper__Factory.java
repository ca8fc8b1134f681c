/*
 * Returns a new CabinetMapper from its no-argument constructor without reading the scope. Every
 * annotation flag is false, so nothing here asks Toothpick to cache or share the mapper, which
 * ShopRepositoryImpl and CabinetRepoImpl both request.
 */
package com.renleria.repository.shop.cabinet;

import toothpick.Factory;
import toothpick.Scope;

public final class CabinetMapper__Factory implements Factory<CabinetMapper> {
  @Override
  public CabinetMapper createInstance(Scope scope) {
    return new CabinetMapper();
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
