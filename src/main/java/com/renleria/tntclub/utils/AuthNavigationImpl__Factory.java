/*
 * Toothpick factory that builds AuthNavigationImpl from the Context found in the requesting scope.
 * getTargetScope returns the scope it is given, and all five annotation flags are false, so the
 * factory declares no scope, singleton or releasable behaviour.
 */
package com.renleria.tntclub.utils;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthNavigationImpl__Factory implements Factory<AuthNavigationImpl> {
  @Override
  public AuthNavigationImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    return new AuthNavigationImpl(context);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
}
