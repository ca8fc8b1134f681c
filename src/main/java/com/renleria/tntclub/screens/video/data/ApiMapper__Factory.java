/*
 * Tells the Toothpick injector how to build an ApiMapper: a plain no-argument construction with no
 * scope or singleton binding, so each request yields a new mapper.
 */
package com.renleria.tntclub.screens.video.data;

import toothpick.Factory;
import toothpick.Scope;

public final class ApiMapper__Factory implements Factory<ApiMapper> {
  @Override
  public ApiMapper createInstance(Scope scope) {
    return new ApiMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The mapper is built in the requesting scope itself, since no scope annotation ties it
    // elsewhere.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
