/*
 * Creates a LogCat through its no-argument constructor, ignoring the supplied scope.
 * LogPresenter__Factory obtains its LogCat through a scope lookup that can reach this factory, and
 * with all annotation queries returning false, sharing one LogCat between consumers depends on
 * bindings outside this factory.
 */
package com.renleria.tntclub.debugview.modules.logs.core;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class that creates instances of LogCat with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class LogCat__Factory implements Factory<LogCat> {

  @SuppressWarnings("ReferenceEquality")
  public LogCat createInstance(Scope scope) {
    // No dependencies are resolved, so the scope parameter is never read.
    com.renleria.tntclub.debugview.modules.logs.core.LogCat targetInstance = new com.renleria.tntclub.debugview.modules.logs.core.LogCat();
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
