/*
 * Toothpick factory for SecurityUtils: builds it with no dependencies and binds it to whichever
 * scope asks.
 */
package com.renleria.tntclub.common;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SecurityUtils__Factory implements Factory<SecurityUtils> {

  @Override
  public SecurityUtils createInstance(Scope scope) {
    return new SecurityUtils();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so no scope or singleton is declared and each request gets a new
   * instance.
   */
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
