/*
 * Lets Toothpick create TntNavigatorImpl through its no-argument constructor, taking nothing from
 * the scope. Every annotation flag is false and the target scope is the caller's own, so each
 * lookup gets a new navigator instead of a shared one.
 */
package com.renleria.tntclub.core;

import toothpick.Factory;
import toothpick.Scope;

public final class TntNavigatorImpl__Factory implements Factory<TntNavigatorImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public TntNavigatorImpl createInstance(Scope scope) {
    TntNavigatorImpl tntNavigatorImpl = new TntNavigatorImpl();
    return tntNavigatorImpl;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
