/*
 * Lets Toothpick build TextUtilsImpl. Every scope, singleton and releasable flag is false, so each
 * request creates a new instance bound to the asking scope. The constructor takes no dependencies,
 * so the scope supplies nothing to it.
 */
package com.renleria.tntclub.utils;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TextUtilsImpl__Factory implements Factory<TextUtilsImpl> {

  @Override
  public TextUtilsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new TextUtilsImpl();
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
