/*
 * Toothpick factory that builds a new MarketApiWorker on every request from the MarketApi and
 * RegistrationRepository it finds in the scope it is given. All flag methods answer false and
 * getTargetScope returns the passed scope unchanged, so no instance is cached or tied to another
 * scope.
 */
package com.renleria.tntclub.screens.market;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class MarketApiWorker__Factory implements Factory<MarketApiWorker> {

  @Override public MarketApiWorker createInstance(Scope scope) {
    // Both dependencies come from this same scope, so each must be resolvable from it or creation
    // fails.
    Scope targetScope = getTargetScope(scope);
    MarketApi marketApi = targetScope.getInstance(MarketApi.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new MarketApiWorker(marketApi, registrationRepository);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
