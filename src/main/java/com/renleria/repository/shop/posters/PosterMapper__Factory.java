/*
 * Toothpick factory that builds a PosterMapper through its no-argument constructor. All flag
 * methods return false, so no scope, singleton or releasable marking applies.
 */
package com.renleria.repository.shop.posters;

import toothpick.Factory;
import toothpick.Scope;

public final class PosterMapper__Factory implements Factory<PosterMapper> {
  @Override
  public PosterMapper createInstance(Scope scope) {
    // With no dependencies to inject, the scope is not consulted.
    return new PosterMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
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
      return false;
    }

  @Override
  public boolean hasSingletonAnnotation() {
      return false;
    }

  @Override
  public boolean hasReleasableAnnotation() {
      return false;
    }
}
