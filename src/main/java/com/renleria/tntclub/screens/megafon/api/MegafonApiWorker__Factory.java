/*
 * Builds MegafonApiWorker for Toothpick by resolving a MegafonApi and a RegistrationRepository and
 * passing both to its constructor. Lookups always run against the root scope, and the factory
 * reports both a scope annotation and a singleton annotation, so Toothpick can keep one worker
 * bound at the root and hand it to every presenter that asks.
 */
package com.renleria.tntclub.screens.megafon.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class MegafonApiWorker__Factory implements Factory<MegafonApiWorker> {
  @Override public MegafonApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MegafonApi megafonApi = targetScope.getInstance(MegafonApi.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new MegafonApiWorker(megafonApi, registrationRepository);
  }

  /**
   * Whatever scope the request starts from, resolution moves to the root, so dependencies come
   * from the root bindings.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
