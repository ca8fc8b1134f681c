/*
 * Toothpick factory that creates a NetworkUtils from a ServiceManager found in the given scope. It
 * keeps the caller's scope as the target and reports no scope, singleton or releasable annotation,
 * so the object it creates is not bound to a particular scope.
 */
package com.renleria.repository.utils;

import com.renleria.tntclub.systemdata.ServiceManager;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link NetworkUtils}. */
public final class NetworkUtils__Factory implements Factory<NetworkUtils> {
  public NetworkUtils__Factory() {
  }

  @Override
  public NetworkUtils createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ServiceManager serviceManager = scope.getInstance(ServiceManager.class);
    // Each call to createInstance builds a new NetworkUtils.
    return new NetworkUtils(serviceManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
