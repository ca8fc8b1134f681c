/*
 * Toothpick factory that builds a LoyaltyApiWorker from the LoyaltyApi and RegistrationRepository
 * found in the requesting scope. Every annotation flag returns false and getTargetScope hands back
 * the scope it was given, so the worker is treated as unscoped and built on each request.
 */
package com.renleria.tntclub.screens.loyalty_deprecated.repository;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class LoyaltyApiWorker__Factory implements Factory<LoyaltyApiWorker> {
  @Override
  @SuppressWarnings("unchecked")
  public LoyaltyApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are resolved in constructor argument order: the API first, then the
    // registration repository.
    return new LoyaltyApiWorker(targetScope.getInstance(LoyaltyApi.class), targetScope.getInstance(RegistrationRepository.class));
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
