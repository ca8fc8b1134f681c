/*
 * Supplies CitroenMenuInteractor objects to the Toothpick injector. createInstance resolves a
 * CitroenRepository, a CitroenMenuRepo and an Analytics from the requesting scope and passes them
 * to the constructor in that order, yielding a new interactor each time.
 */
package com.renleria.tntclub.domain.citroen.menu;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.citroen.CitroenRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenMenuInteractor__Factory implements Factory<CitroenMenuInteractor> {
  @Override public CitroenMenuInteractor createInstance(Scope scope) {
    // The scope returned here is the caller's own, so all three dependencies are looked up where
    // the interactor was requested.
    Scope targetScope = getTargetScope(scope);
    CitroenRepository citroenRepository = targetScope.getInstance(CitroenRepository.class);
    CitroenMenuRepo citroenMenuRepo = targetScope.getInstance(CitroenMenuRepo.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    return new CitroenMenuInteractor(citroenRepository, citroenMenuRepo, analytics);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Returns false, so the interactor is reported as having no singleton marking.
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
