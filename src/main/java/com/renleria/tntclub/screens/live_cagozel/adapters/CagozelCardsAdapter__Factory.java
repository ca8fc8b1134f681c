/*
 * Toothpick factory that creates a CagozelCardsAdapter with its no-argument constructor. Nothing
 * is injected, and the scope argument is not used to build it.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelCardsAdapter__Factory implements Factory<CagozelCardsAdapter> {

  @Override
  public CagozelCardsAdapter createInstance(Scope scope) {
    CagozelCardsAdapter cagozelCardsAdapter = new CagozelCardsAdapter();
    return cagozelCardsAdapter;
  }

  /**
   * Every flag is false, so the adapter is unscoped and each request gets a fresh instance.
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
