/*
 * Tells Toothpick how to build MemoryCacheUtils: a plain constructor call, bound to the root scope
 * with the singleton flag set. As a result, one instance is shared no matter how deep the
 * requesting scope is. Both releasable flags are false, so that instance lives as long as the root
 * scope.
 */
package com.renleria.tntclub.utils;

import toothpick.Factory;
import toothpick.Scope;

/**
 * MemoryCacheUtils is a singleton of the root scope, so every screen reads the same bitmap.
 */
@SuppressWarnings("unchecked") public final class MemoryCacheUtils__Factory implements Factory<MemoryCacheUtils> {
  @Override public MemoryCacheUtils createInstance(Scope scope) {
    return new MemoryCacheUtils();
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Binding to the root rather than the caller's scope is what lets screens in separate scopes
    // hand the bitmap to one another.
    return scope.getRootScope();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
