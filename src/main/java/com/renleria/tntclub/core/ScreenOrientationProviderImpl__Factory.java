/*
 * Builds ScreenOrientationProviderImpl for the Toothpick injector: createInstance asks the scope
 * it was given for a ViewUtilsKt and passes it to the constructor. Every annotation query returns
 * false and getTargetScope returns its argument unchanged, so each request gets a new instance
 * resolved in the caller's own scope rather than one cached in the root scope.
 */
package com.renleria.tntclub.core;

import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.Factory;
import toothpick.Scope;

public final class ScreenOrientationProviderImpl__Factory implements Factory<ScreenOrientationProviderImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ScreenOrientationProviderImpl createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Object parentImpl = targetScope.getInstance(ViewUtilsKt.class);
    ScreenOrientationProviderImpl screenOrientationProviderImpl = new ScreenOrientationProviderImpl((ViewUtilsKt) parentImpl);
    return screenOrientationProviderImpl;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
