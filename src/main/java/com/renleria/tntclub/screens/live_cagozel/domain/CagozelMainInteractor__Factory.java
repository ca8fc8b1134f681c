/*
 * Toothpick factory that assembles a CagozelMainInteractor from five dependencies resolved in the
 * caller's scope: the config and registration repositories, an API worker, a dialog mapper and a
 * persistence worker.
 */
package com.renleria.tntclub.screens.live_cagozel.domain;

import com.renleria.tntclub.core.cagozel.CagozelPersistWorker;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelMainInteractor__Factory implements Factory<CagozelMainInteractor> {

  @Override
  public CagozelMainInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    CagozelApiWorker apiWorker = targetScope.getInstance(CagozelApiWorker.class);
    // Without an explicit binding, the mapper is built by CagozelDialogMapper__Factory, which is
    // unscoped, so each new interactor receives its own mapper.
    CagozelDialogMapper dialogMapper = targetScope.getInstance(CagozelDialogMapper.class);
    CagozelPersistWorker persistWorker = targetScope.getInstance(CagozelPersistWorker.class);
    // Arguments are passed in the constructor's positional order, so any change to the constructor
    // signature must be matched here.
    return new CagozelMainInteractor(configRepository, registrationRepository, apiWorker, dialogMapper, persistWorker);
  }

  /**
   * All flags are false, so the interactor is unscoped and a fresh one is built on every request.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
