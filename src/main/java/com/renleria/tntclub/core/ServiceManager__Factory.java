/*
 * Builds a ServiceManager for Toothpick by asking the given scope for an Android Context and
 * passing it to the constructor. getTargetScope returns its argument unchanged and every
 * annotation query answers false, so the factory declares no scope, singleton or releasable
 * binding.
 */
package com.renleria.tntclub.core;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ServiceManager__Factory implements Factory<ServiceManager> {
  public ServiceManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    return new ServiceManager(context);
  }
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  public boolean hasScopeAnnotation() {
    return false;
  }
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  public boolean hasSingletonAnnotation() {
    return false;
  }
  public boolean hasReleasableAnnotation() {
    return false;
  }
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
