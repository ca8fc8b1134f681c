package com.renleria.tntclub.screens.passmedialogin.views.mapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds the mapper, which has no dependencies, each time anew; nothing is kept in the scope.
 */
public final class PassMediaMapper__Factory implements Factory<PassMediaMapper> {
  public PassMediaMapper createInstance(Scope scope) {
    return new PassMediaMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
