/*
 * Toothpick factory that creates a Dance2018PersistWorker through its no-argument constructor. All
 * flags are false, so the class carries no scope, singleton or releasable marking.
 */
package com.renleria.repository.tanci2018;

import toothpick.Factory;
import toothpick.Scope;

public final class Dance2018PersistWorker__Factory implements Factory<Dance2018PersistWorker> {
  @Override
  public Dance2018PersistWorker createInstance(Scope scope) {
    // Nothing is injected, so the scope argument is unused.
    return new Dance2018PersistWorker();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
      return false;
    }
}
