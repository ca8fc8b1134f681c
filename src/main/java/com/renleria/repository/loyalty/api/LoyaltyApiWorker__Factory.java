/*
 * Builds a LoyaltyApiWorker for the Toothpick injector by taking a LoyaltyApi and a PayReverseApi
 * from the scope it is given and passing both to the constructor. No singleton or scope flag is
 * set, so every request produces a fresh worker.
 */
package com.renleria.repository.loyalty.api;

import toothpick.Factory;
import toothpick.Scope;

public final class LoyaltyApiWorker__Factory implements Factory<LoyaltyApiWorker> {
  @Override
  public LoyaltyApiWorker createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both dependencies are resolved from
    // whichever scope made the request.
    Scope targetScope = getTargetScope(scope);
    com.renleria.repository.loyalty.api.LoyaltyApi parameterloyaltyApi = targetScope.getInstance(com.renleria.repository.loyalty.api.LoyaltyApi.class);
    com.renleria.repository.loyalty.api.PayReverseApi parameterpayReverseApi = targetScope.getInstance(com.renleria.repository.loyalty.api.PayReverseApi.class);
    LoyaltyApiWorker loyaltyApiWorker = new LoyaltyApiWorker(parameterloyaltyApi, parameterpayReverseApi);
    return loyaltyApiWorker;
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
