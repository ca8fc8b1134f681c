/*
 * Assembles a ViewUtilsKt for the toothpick injector from a WindowManager and a Resources, both
 * looked up in the requesting scope. Every flag method returns false, so the instance has no
 * scope, singleton or releasable rule.
 */
package com.renleria.tntclub.systemdata;

import android.content.res.Resources;
import android.view.WindowManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class ViewUtilsKt__Factory implements Factory<ViewUtilsKt> {
  @Override public ViewUtilsKt createInstance(Scope scope) {
    // Resolved once and reused, so both lookups start from the same scope; each type must be bound
    // in that scope or a parent.
    Scope targetScope = getTargetScope(scope);

    WindowManager windowManager = targetScope.getInstance(WindowManager.class);
    Resources resources = targetScope.getInstance(Resources.class);
    return new ViewUtilsKt(
        windowManager, 
        resources)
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
