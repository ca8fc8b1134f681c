/*
 * Supplies a NetworkInfoRepoImpl to the Toothpick injector, built around a NetworkUtils instance
 * looked up in the scope that made the request.
 */
package com.renleria.repository.newtwork;

import toothpick.Factory;
import toothpick.Scope;

public final class NetworkInfoRepoImpl__Factory implements Factory<NetworkInfoRepoImpl> {
  @Override
  public NetworkInfoRepoImpl createInstance(Scope scope) {
    // Unlike the repository factories that redirect to the root scope, this one stays in the
    // caller's scope and sets no singleton flag. Separate injections therefore get separate
    // repositories, each holding whatever NetworkUtils that scope provides.
    Scope targetScope = getTargetScope(scope);
    com.renleria.repository.utils.NetworkUtils parameternetworkUtils = targetScope.getInstance(com.renleria.repository.utils.NetworkUtils.class);
    NetworkInfoRepoImpl networkInfoRepoImpl = new NetworkInfoRepoImpl(parameternetworkUtils);
    return networkInfoRepoImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      /* return the scope where to install this factory */
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
