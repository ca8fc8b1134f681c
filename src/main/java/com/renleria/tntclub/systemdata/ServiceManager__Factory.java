/*
 * Builds a ServiceManager for the toothpick injector by taking a Context from the requesting scope
 * and passing it to the constructor. Since getTargetScope returns that same scope and every flag
 * is false, the result is unscoped and not a singleton.
 */
package com.renleria.tntclub.systemdata;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class ServiceManager__Factory implements Factory<ServiceManager> {
  @Override public ServiceManager createInstance(Scope scope) {
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new ServiceManager(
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
