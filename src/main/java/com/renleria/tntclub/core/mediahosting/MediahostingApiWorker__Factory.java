/*
 * Toothpick factory that builds a MediahostingApiWorker from the scope it is asked in, pulling
 * ConfigRepository and RegistrationRepository from that same scope. Every annotation flag returns
 * false and getTargetScope returns the given scope, so Toothpick keeps no cached instance and
 * builds a new worker for each lookup.
 */
package com.renleria.tntclub.core.mediahosting;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class MediahostingApiWorker__Factory implements Factory<MediahostingApiWorker> {
  @Override
  @SuppressWarnings("unchecked")
  public MediahostingApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The null name selects the unnamed binding of each type; both bindings must be reachable from
    // the requesting scope.
    ConfigRepository configRepository = (ConfigRepository)targetScope.getInstance(ConfigRepository.class, null);
    RegistrationRepository registrationRepository = (RegistrationRepository)targetScope.getInstance(RegistrationRepository.class, null);
    return new MediahostingApiWorker(configRepository, registrationRepository);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
