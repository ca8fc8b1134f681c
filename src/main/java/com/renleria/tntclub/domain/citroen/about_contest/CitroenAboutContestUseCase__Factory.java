/*
 * Supplies CitroenAboutContestUseCase objects to the Toothpick injector: createInstance fetches a
 * CitroenRepository and an Analytics from the requesting scope and passes them, in that order, to
 * the constructor.
 */
package com.renleria.tntclub.domain.citroen.about_contest;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.citroen.CitroenRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenAboutContestUseCase__Factory implements Factory<CitroenAboutContestUseCase> {
  @Override public CitroenAboutContestUseCase createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so both dependencies come from wherever the
    // use case was asked for.
    Scope targetScope = getTargetScope(scope);
    CitroenRepository citroenRepository = targetScope.getInstance(CitroenRepository.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    return new CitroenAboutContestUseCase(citroenRepository, analytics);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * As with every flag here, false reports the use case as carrying no scope annotation.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
