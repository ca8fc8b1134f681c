/*
 * Builds a GamesApiWorker for Toothpick by fetching its GamesApi and RegistrationRepository from
 * the target scope and passing them to the package-private constructor. Every annotation flag
 * returns false, so Toothpick gets no scoping, singleton or releasable hint for this class.
 */
package com.renleria.repository.games.Api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GamesApiWorker__Factory implements Factory<GamesApiWorker> {
  @Override
  public GamesApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GamesApi gamesApi = targetScope.getInstance(GamesApi.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new GamesApiWorker(gamesApi, registrationRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved from the caller's scope, so both must be bound there or in a
    // parent scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
