/*
 * Creates a LogsModule with its no-argument constructor and reads nothing from the scope it is
 * given. Every annotation query answers false, so this factory gives Toothpick no reason to cache
 * or release the instance.
 */
package com.renleria.tntclub.debugview.modules.logs;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class that creates instances of LogsModule with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class LogsModule__Factory implements Factory<LogsModule> {

  @SuppressWarnings("ReferenceEquality")
  public LogsModule createInstance(Scope scope) {
    // Without dependencies there is no scope lookup and no getTargetScope call.
    com.renleria.tntclub.debugview.modules.logs.LogsModule targetInstance = new com.renleria.tntclub.debugview.modules.logs.LogsModule();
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
