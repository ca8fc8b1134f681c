/*
 * Builds CitroenFindConformityUseCase objects for the Toothpick injector. createInstance looks up
 * a CitroenRepository, then an Analytics, in the requesting scope and hands both to the
 * constructor, so each call returns a fresh use case.
 */
package com.renleria.tntclub.domain.citroen.find_conformity;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.citroen.CitroenRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenFindConformityUseCase__Factory implements Factory<CitroenFindConformityUseCase> {
  @Override public CitroenFindConformityUseCase createInstance(Scope scope) {
    // getTargetScope is the identity, so no other scope is consulted for either lookup.
    Scope targetScope = getTargetScope(scope);
    CitroenRepository citroenRepository = targetScope.getInstance(CitroenRepository.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    return new CitroenFindConformityUseCase(citroenRepository, analytics);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False, so the injector is told this use case has no singleton annotation.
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
