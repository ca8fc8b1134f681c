/*
 * Supplies TimeoutModule objects to the Toothpick injector: createInstance fetches a ResourceUtils
 * from the requesting scope and passes it to the constructor, so each call yields a new module.
 */
package com.renleria.tntclub.debugview.modules.network;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class TimeoutModule__Factory implements Factory<TimeoutModule> {
  @Override public TimeoutModule createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceUtils resourceUtils = targetScope.getInstance(ResourceUtils.class);
    return new TimeoutModule(resourceUtils);
  }

  /**
   * Every annotation flag in this class returns false, so the injector sees no singleton, scope or
   * releasable marking on this type.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
