/*
 * Supplies SupportMapper instances to Toothpick through the no-argument constructor. The scope
 * argument is ignored, a fresh mapper is returned on each call, and every annotation check returns
 * false.
 */
package com.renleria.tntclub.featuresupport;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportMapper__Factory implements Factory<SupportMapper> {
  @Override public SupportMapper createInstance(Scope scope) {
    SupportMapper supportMapper = new SupportMapper();
    return supportMapper;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
