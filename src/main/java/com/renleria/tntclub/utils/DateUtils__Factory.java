/*
 * Toothpick factory for DateUtils. DateUtils needs no dependencies, so createInstance ignores the
 * scope and calls the no-argument constructor. Every annotation flag is false, so no scope or
 * singleton caching is declared.
 */
package com.renleria.tntclub.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class DateUtils__Factory implements Factory<DateUtils> {
  @Override
  public DateUtils createInstance(Scope scope) {
    return new DateUtils();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
}
