/*
 * Supplies a LoyaltyPersistWorker to the Toothpick injector through its no-argument constructor
 * and ignores the scope it receives.
 */
package com.renleria.repository.loyalty.persist;

import toothpick.Factory;
import toothpick.Scope;

public final class LoyaltyPersistWorker__Factory implements Factory<LoyaltyPersistWorker> {
  @Override
  public LoyaltyPersistWorker createInstance(Scope scope) {
    // No dependencies are looked up, and every annotation flag is false, so each injection gets
    // its own new instance rather than a shared one.
    LoyaltyPersistWorker loyaltyPersistWorker = new LoyaltyPersistWorker();
    return loyaltyPersistWorker;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      /* return the scope where to install this factory */
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
