/*
 * Creates a StarsPersistWorker for Toothpick. Its constructor takes no arguments, so nothing is
 * fetched from the scope.
 */
package com.renleria.tntclub.screens.stars.core.repository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class StarsPersistWorker__Factory implements Factory<StarsPersistWorker> {

  @Override
  public StarsPersistWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new StarsPersistWorker();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so the worker is unscoped and each injection gets a fresh instance.
   */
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
