/*
 * Creates a SystemUtils through its no-argument constructor for the toothpick injector, taking
 * nothing from the scope. All flag methods return false and getTargetScope returns the caller's
 * scope, so no scope or singleton rule applies.
 */
package com.renleria.tntclub.systemdata;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class SystemUtils__Factory implements Factory<SystemUtils> {
  @Override public SystemUtils createInstance(Scope scope) {
    return new SystemUtils();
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
