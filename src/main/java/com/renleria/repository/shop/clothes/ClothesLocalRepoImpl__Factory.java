/*
 * Creates a ClothesLocalRepoImpl through its no-argument constructor and ignores the scope
 * argument. Since all annotation flags return false, the factory declares no singleton, scope or
 * release behaviour for the instance it returns.
 */
package com.renleria.repository.shop.clothes;

import toothpick.Factory;
import toothpick.Scope;

public final class ClothesLocalRepoImpl__Factory implements Factory<ClothesLocalRepoImpl> {
  @Override
  public ClothesLocalRepoImpl createInstance(Scope scope) {
    return new ClothesLocalRepoImpl();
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
