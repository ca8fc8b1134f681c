/*
 * Lets Toothpick build StringUtils through its no-argument constructor. The instance is bound to
 * the asking scope, and because every scope, singleton and releasable flag is false, each request
 * gets a new instance.
 */
package com.renleria.tntclub.utils;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class StringUtils__Factory implements Factory<StringUtils> {
  @Override public StringUtils createInstance(Scope scope) {
    return new StringUtils();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
