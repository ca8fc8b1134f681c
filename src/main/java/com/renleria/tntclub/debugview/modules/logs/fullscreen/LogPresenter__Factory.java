/*
 * Builds a LogPresenter from a LogCat and a LogMapper fetched from the caller's scope, in
 * constructor order. LogMapper is itself built by LogMapper__Factory from ResourceUtils, so
 * creating a presenter can trigger that chain of lookups. All annotation queries answer false, so
 * the presenter carries no scoping hint from this factory.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class that creates instances of LogPresenter with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class LogPresenter__Factory implements Factory<LogPresenter> {

  @SuppressWarnings("ReferenceEquality")
  public LogPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // LogCat is resolved before LogMapper; a failure in either lookup stops construction.
    com.renleria.tntclub.debugview.modules.logs.fullscreen.LogPresenter targetInstance = new com.renleria.tntclub.debugview.modules.logs.fullscreen.LogPresenter((com.renleria.tntclub.debugview.modules.logs.core.LogCat) scope.getInstance(com.renleria.tntclub.debugview.modules.logs.core.LogCat.class), (com.renleria.tntclub.debugview.modules.logs.mappers.LogMapper) scope.getInstance(com.renleria.tntclub.debugview.modules.logs.mappers.LogMapper.class) );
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
