/*
 * Supplies PackageUtils to the toothpick injector: createInstance asks the requesting scope for a
 * Context and hands it to the constructor. Because getTargetScope returns that same scope and
 * every flag is false, no scope binding, singleton or releasable rule applies to the instance.
 */
package com.renleria.tntclub.systemdata;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class PackageUtils__Factory implements Factory<PackageUtils> {
  @Override public PackageUtils createInstance(Scope scope) {
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new PackageUtils(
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
