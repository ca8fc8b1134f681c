/*
 * Creates a MainMapper with its no-argument constructor; the scope argument goes unused because
 * MainMapper has no dependencies. Every annotation flag is false, so no scope or singleton binding
 * is reported.
 */
package com.renleria.tntclub.bonusvote;

import toothpick.Factory;
import toothpick.Scope;

public final class MainMapper__Factory implements Factory<MainMapper> {
  @Override
  public MainMapper createInstance(Scope scope) {
    return new MainMapper();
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
