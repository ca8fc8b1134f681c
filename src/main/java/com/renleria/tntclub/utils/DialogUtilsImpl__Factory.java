/*
 * Toothpick factory that builds DialogUtilsImpl from the ResourceUtils instance found in the
 * requesting scope. getTargetScope returns the scope it is given, and all five annotation flags
 * are false, so no scope, singleton or releasable behaviour is declared.
 */
package com.renleria.tntclub.utils;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class DialogUtilsImpl__Factory implements Factory<DialogUtilsImpl> {
  @Override
  public DialogUtilsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceUtils resourceUtils = targetScope.getInstance(ResourceUtils.class);
    return new DialogUtilsImpl(resourceUtils);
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
