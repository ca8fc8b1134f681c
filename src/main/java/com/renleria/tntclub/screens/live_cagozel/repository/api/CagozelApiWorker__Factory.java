/*
 * Toothpick factory for CagozelApiWorker, built from the CagozelApi and RegistrationRepository of
 * the root scope.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;
import toothpick.Factory;
import toothpick.Scope;

public final class CagozelApiWorker__Factory implements Factory<CagozelApiWorker> {
  @Override public CagozelApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new CagozelApiWorker(
      targetScope.getInstance(CagozelApi.class),
      targetScope.getInstance(RegistrationRepository.class)
    );
  }

  /**
   * Whatever scope asks, the worker is resolved in the root scope, and with the singleton flag
   * Toothpick keeps one worker there that every child scope shares.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
