/*
 * Tells the Toothpick injector to build PostMapper with its no-argument constructor and keep it as
 * one singleton held in the root scope.
 */
package com.renleria.tntclub.screens.video.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class PostMapper__Factory implements Factory<PostMapper> {
  @Override
  public PostMapper createInstance(Scope scope) {
    return new PostMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Placing the mapper in the root scope lets every child scope share that same instance.
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
