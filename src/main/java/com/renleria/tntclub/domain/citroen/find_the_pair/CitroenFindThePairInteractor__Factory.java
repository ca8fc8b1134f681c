/*
 * Builds CitroenFindThePairInteractor objects for the Toothpick injector: createInstance resolves
 * a CitroenRepository and an Analytics from the requesting scope and passes them, repository
 * first, to the constructor.
 */
package com.renleria.tntclub.domain.citroen.find_the_pair;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.citroen.CitroenRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenFindThePairInteractor__Factory implements Factory<CitroenFindThePairInteractor> {
  @Override public CitroenFindThePairInteractor createInstance(Scope scope) {
    // The lookups run against the scope given by the caller, because getTargetScope passes it
    // straight through.
    Scope targetScope = getTargetScope(scope);
    CitroenRepository citroenRepository = targetScope.getInstance(CitroenRepository.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    return new CitroenFindThePairInteractor(citroenRepository, analytics);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Returns false, like the other flags, so the interactor carries no singleton marking.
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
