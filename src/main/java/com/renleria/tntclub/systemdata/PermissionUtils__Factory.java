/*
 * Builds a PermissionUtils through its no-argument constructor for the toothpick injector, reading
 * nothing from the scope passed in. getTargetScope hands back the caller's scope and all flags are
 * false, so the object is neither scoped nor a singleton.
 */
package com.renleria.tntclub.systemdata;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class PermissionUtils__Factory implements Factory<PermissionUtils> {
  @Override public PermissionUtils createInstance(Scope scope) {
    return new PermissionUtils();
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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
