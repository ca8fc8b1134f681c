/*
 * Supplies CitroenMainUseCaseImpl objects to the Toothpick injector. createInstance fetches a
 * CitroenRepository and a RegistrationRepository from the requesting scope and passes them in that
 * order to the constructor, creating a new use case on every call.
 */
package com.renleria.tntclub.domain.citroen.main;

import com.renleria.tntclub.domain.citroen.CitroenRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenMainUseCaseImpl__Factory implements Factory<CitroenMainUseCaseImpl> {
  @Override public CitroenMainUseCaseImpl createInstance(Scope scope) {
    // Since getTargetScope returns the argument unchanged, both repositories are resolved in the
    // scope that requested the use case.
    Scope targetScope = getTargetScope(scope);
    CitroenRepository citroenRepository = targetScope.getInstance(CitroenRepository.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new CitroenMainUseCaseImpl(citroenRepository, registrationRepository);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False, so no singleton annotation is reported and nothing here holds on to the created
   * instance.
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
