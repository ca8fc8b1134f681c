/*
 * Creates a StarsApiWorker for Toothpick from the StarsApi found in the requesting scope.
 */
package com.renleria.tntclub.screens.stars.core.repository.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class StarsApiWorker__Factory implements Factory<StarsApiWorker> {

  @Override
  public StarsApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // StarsApi must be bound in the scope the worker is requested from. Since all flags below are
    // false, the worker is not cached and this lookup runs on each creation.
    com.renleria.tntclub.screens.stars.core.repository.api.StarsApi param1 = targetScope.getInstance(com.renleria.tntclub.screens.stars.core.repository.api.StarsApi.class);
    return new StarsApiWorker(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
}
