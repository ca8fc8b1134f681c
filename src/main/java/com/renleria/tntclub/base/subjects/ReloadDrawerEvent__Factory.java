/*
 * Supplies the dependency-injection container with a way to build ReloadDrawerEvent, which has no
 * fields to inject. The root-scope target, together with the singleton and scope flags, makes
 * Toothpick keep one instance in the root scope and share it with every child scope.
 */
package com.renleria.tntclub.base.subjects;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ReloadDrawerEvent__Factory implements Factory<ReloadDrawerEvent> {

  @Override public ReloadDrawerEvent createInstance(Scope scope) {
    return new ReloadDrawerEvent();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
