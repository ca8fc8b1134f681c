/*
 * Toothpick factory that creates a CagozelRvAdapter with its no-argument constructor. Nothing is
 * injected, and the scope is not used while building it.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelRvAdapter__Factory implements Factory<CagozelRvAdapter> {

  @Override
  public CagozelRvAdapter createInstance(Scope scope) {
    CagozelRvAdapter cagozelRvAdapter = new CagozelRvAdapter();
    return cagozelRvAdapter;
  }

  /**
   * Every flag is false, so the adapter is unscoped and each request gets a new instance.
   */
  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
