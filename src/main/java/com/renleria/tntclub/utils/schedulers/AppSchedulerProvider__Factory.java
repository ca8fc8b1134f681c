/*
 * Toothpick factory for AppSchedulerProvider. Each createInstance call builds a new provider with
 * no injected dependencies, and getTargetScope points to the root scope. It reports both a scope
 * annotation and a singleton annotation, so Toothpick keeps a single instance there.
 */
package com.renleria.tntclub.utils.schedulers;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated. Do not modify.
public final class AppSchedulerProvider__Factory implements Factory<AppSchedulerProvider> {
  @Override
  public AppSchedulerProvider createInstance(Scope scope) {
    return new AppSchedulerProvider();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
