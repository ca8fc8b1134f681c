/*
 * Builds CitroenMuseumUseCase objects for the Toothpick injector: createInstance takes a
 * CitroenRepository and an Analytics from the requesting scope and passes them, in that order, to
 * the constructor.
 */
package com.renleria.tntclub.domain.citroen.museum.usecase;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.citroen.CitroenRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenMuseumUseCase__Factory implements Factory<CitroenMuseumUseCase> {
  @Override public CitroenMuseumUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so both lookups use the scope that asked for the use
    // case.
    Scope targetScope = getTargetScope(scope);
    CitroenRepository citroenRepository = targetScope.getInstance(CitroenRepository.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    return new CitroenMuseumUseCase(citroenRepository, analytics);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False, like every flag here, so no singleton marking is reported for the use case.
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
