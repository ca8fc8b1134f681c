/*
 * Toothpick factory that returns a new CitroenPersistenceWorker on each call. The worker has no
 * dependencies, every annotation flag is false, and getTargetScope simply returns its argument.
 */
package com.renleria.repository.citroen;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenPersistenceWorker__Factory implements Factory<CitroenPersistenceWorker> {

  @SuppressWarnings("unchecked")
  @Override 
  public CitroenPersistenceWorker createInstance(Scope scope) {
    // The scope is never consulted, because the no-argument constructor needs nothing from it.
    return new CitroenPersistenceWorker();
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
