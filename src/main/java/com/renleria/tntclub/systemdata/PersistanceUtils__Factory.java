/*
 * Supplies PersistanceUtils to the toothpick injector by looking up a Context and passing it to
 * the constructor. Every flag method returns false, so the instance has no scope, singleton or
 * releasable rule.
 */
package com.renleria.tntclub.systemdata;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class PersistanceUtils__Factory implements Factory<PersistanceUtils> {
  @Override public PersistanceUtils createInstance(Scope scope) {
    // getTargetScope returns the requesting scope itself, so a Context bound there or in a parent
    // is the one used.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new PersistanceUtils(
        context)
    ;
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
