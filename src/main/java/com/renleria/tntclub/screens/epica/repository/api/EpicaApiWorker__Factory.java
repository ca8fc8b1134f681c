/*
 * Creates an EpicaApiWorker from a RegistrationRepository and an EpicaApi resolved through
 * Toothpick. Unlike the other factories shown, it redirects to the root scope and reports both a
 * scope annotation and a singleton annotation. This lets Toothpick keep a single worker at the
 * root and share it with child scopes.
 */
package com.renleria.tntclub.screens.epica.repository.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EpicaApiWorker__Factory implements Factory<com.renleria.tntclub.screens.epica.repository.api.EpicaApiWorker> {
  @Override public com.renleria.tntclub.screens.epica.repository.api.EpicaApiWorker createInstance(Scope scope) {
    // Dependencies come from the root scope rather than the caller's scope, so bindings made only
    // in a child scope are not visible here.
    scope = getTargetScope(scope);
    com.renleria.tntclub.domain.repository.RegistrationRepository p0 = scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.screens.epica.repository.api.EpicaApi p1 = scope.getInstance(com.renleria.tntclub.screens.epica.repository.api.EpicaApi.class);
    return new com.renleria.tntclub.screens.epica.repository.api.EpicaApiWorker(p0, p1);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
