/*
 * Builds a LogMapper from a ResourceUtils fetched from the caller's scope. getTargetScope returns
 * its argument unchanged, and all five annotation queries return false, so this factory neither
 * caches nor scopes the mapper. LogPresenter__Factory requests a LogMapper whenever it builds a
 * presenter.
 */
package com.renleria.tntclub.debugview.modules.logs.mappers;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class that creates instances of LogMapper with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class LogMapper__Factory implements Factory<LogMapper> {

  @SuppressWarnings("ReferenceEquality")
  public LogMapper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // A failed ResourceUtils lookup propagates out, and no mapper is created.
    com.renleria.tntclub.debugview.modules.logs.mappers.LogMapper targetInstance = new com.renleria.tntclub.debugview.modules.logs.mappers.LogMapper((com.renleria.tntclub.systemdata.ResourceUtils) scope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class) );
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
