/*
 * Tells Toothpick how to build a CoroutineRunner: it calls the no-argument constructor and reads
 * nothing from the scope it is given.
 */
package com.renleria.tntclub.base;

import toothpick.Factory;
import toothpick.Scope;

public final class CoroutineRunner__Factory implements Factory<CoroutineRunner> {
  @Override
  public CoroutineRunner createInstance(Scope scope) {
    return new CoroutineRunner();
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Every flag is false, so Toothpick caches no CoroutineRunner and each request yields a new one.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
