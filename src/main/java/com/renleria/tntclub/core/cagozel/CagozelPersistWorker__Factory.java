/*
 * Produces CagozelPersistWorker with its no-argument constructor and no member injection, ignoring
 * the scope entirely. All flags are false and the target scope is the one passed in, so Toothpick
 * builds a new worker each time one is requested.
 */
package com.renleria.tntclub.core.cagozel;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelPersistWorker__Factory implements Factory<CagozelPersistWorker> {
  @Override
  @SuppressWarnings("unchecked")
  public CagozelPersistWorker createInstance(Scope scope) {
    CagozelPersistWorker cagozelPersistWorker = new CagozelPersistWorker();
    return cagozelPersistWorker;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
