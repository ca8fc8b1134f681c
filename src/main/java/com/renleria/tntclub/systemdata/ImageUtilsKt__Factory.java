/*
 * Creates an ImageUtilsKt with its no-argument constructor whenever the toothpick injector asks,
 * so the scope is never read for dependencies. All five flag methods return false, so the type
 * carries no scope, singleton or releasable rule and resolves in the requesting scope.
 */
package com.renleria.tntclub.systemdata;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class ImageUtilsKt__Factory implements Factory<ImageUtilsKt> {
  @Override public ImageUtilsKt createInstance(Scope scope) {
    return new ImageUtilsKt();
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
