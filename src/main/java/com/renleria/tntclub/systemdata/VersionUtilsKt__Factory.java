/*
 * Assembles a VersionUtilsKt for the toothpick injector from three services looked up in the
 * requesting scope: a Context, a PackageManager and an ActivityManager. The target scope is
 * resolved once and reused for all three lookups. Every flag returns false, so the object is
 * unscoped and not a singleton.
 */
package com.renleria.tntclub.systemdata;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class VersionUtilsKt__Factory implements Factory<VersionUtilsKt> {
  @Override public VersionUtilsKt createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    Context context = targetScope.getInstance(Context.class);
    PackageManager packageManager = targetScope.getInstance(PackageManager.class);
    ActivityManager activityManager = targetScope.getInstance(ActivityManager.class);
    // Arguments follow the constructor's parameter order, and each of the three types must be
    // bound in the scope chain for its lookup to succeed.
    return new VersionUtilsKt(
        context, 
        packageManager, 
        activityManager)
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
