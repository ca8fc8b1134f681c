/*
 * Creates a PromoVotingApiWorker for Toothpick by resolving a RegistrationRepository from the
 * given scope and passing it to the constructor. No member injection runs. The target scope is the
 * incoming one, and all annotation flags return false, so nothing marks the worker as a singleton
 * or binds it to a scope.
 */
package com.renleria.tntclub.screens.promo_voting.repository.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PromoVotingApiWorker__Factory implements Factory<PromoVotingApiWorker> {
  @Override
  public PromoVotingApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistrationRepository parent = (RegistrationRepository)targetScope.getInstance(RegistrationRepository.class);
    return new PromoVotingApiWorker(parent);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
