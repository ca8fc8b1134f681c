/*
 * Supplies IsUserAuthInteractor objects to the Toothpick injector by resolving a
 * RegistrationRepository from the requesting scope and passing it to the constructor. Nothing here
 * keeps the result, so each createInstance call produces a new interactor.
 */
package com.renleria.tntclub.domain.auth;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class IsUserAuthInteractor__Factory implements Factory<IsUserAuthInteractor> {
  @Override public IsUserAuthInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new IsUserAuthInteractor(registrationRepository);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Like the other flags, this returns false, so the interactor is reported as unscoped and not
   * releasable.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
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
