/*
 * Creates an EpicaPresenter by resolving a RegistrationRepository and an EpicaApiWorker from the
 * given scope and passing them to the constructor in that order. Each call builds a new presenter.
 * The scope is used unchanged, and no singleton or scope annotation is reported.
 */
package com.renleria.tntclub.screens.epica;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EpicaPresenter__Factory implements Factory<com.renleria.tntclub.screens.epica.EpicaPresenter> {
  @Override public com.renleria.tntclub.screens.epica.EpicaPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The resolution order matches the constructor's parameter order: repository first, then
    // worker.
    com.renleria.tntclub.domain.repository.RegistrationRepository p0 = scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.screens.epica.repository.api.EpicaApiWorker p1 = scope.getInstance(com.renleria.tntclub.screens.epica.repository.api.EpicaApiWorker.class);
    return new com.renleria.tntclub.screens.epica.EpicaPresenter(p0, p1);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
