/*
 * Toothpick factory for LoyaltyRepository, which is built from a LoyaltyApiWorker looked up in the
 * requesting scope. That lookup can in turn use LoyaltyApiWorker__Factory, and the false
 * annotation flags leave the repository unscoped.
 */
package com.renleria.tntclub.screens.loyalty_deprecated.repository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class LoyaltyRepository__Factory implements Factory<LoyaltyRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public LoyaltyRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new LoyaltyRepository(targetScope.getInstance(LoyaltyApiWorker.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope resolves dependencies where the request was made, not in a
    // parent or annotated scope.
    return scope;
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
  public boolean hasScopeAnnotation() {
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

}
