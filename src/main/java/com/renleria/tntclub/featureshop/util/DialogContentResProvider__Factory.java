/*
 * Builds a DialogContentResProvider for the Toothpick injector: it resolves a ResourceUtils from
 * the given scope and passes it to the constructor. Every annotation check returns false. The
 * scope passed in is used unchanged, and Toothpick is told nothing that would make it keep the
 * result as a singleton or tie it to a scope.
 */
package com.renleria.tntclub.featureshop.util;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DialogContentResProvider__Factory implements Factory<com.renleria.tntclub.featureshop.util.DialogContentResProvider> {
  @Override public com.renleria.tntclub.featureshop.util.DialogContentResProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.renleria.tntclub.systemdata.ResourceUtils p0 = scope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    return new com.renleria.tntclub.featureshop.util.DialogContentResProvider(p0);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
