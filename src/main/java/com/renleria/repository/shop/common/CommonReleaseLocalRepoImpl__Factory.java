/*
 * Creates a CommonReleaseLocalRepoImpl with its no-argument constructor and never reads the scope.
 * getTargetScope hands back the scope unchanged, and every annotation flag returns false, so no
 * caching, scoping or release is declared for the instance.
 */
package com.renleria.repository.shop.common;

import toothpick.Factory;
import toothpick.Scope;

public final class CommonReleaseLocalRepoImpl__Factory implements Factory<CommonReleaseLocalRepoImpl> {
  @Override
  public CommonReleaseLocalRepoImpl createInstance(Scope scope) {
    return new CommonReleaseLocalRepoImpl();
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
