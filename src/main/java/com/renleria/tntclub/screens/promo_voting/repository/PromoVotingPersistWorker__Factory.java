/*
 * Builds a PromoVotingPersistWorker for Toothpick by fetching its ConfigRepository from the given
 * scope and passing it to the constructor. The incoming scope is used as is, and every annotation
 * flag returns false, so the factory declares no singleton, releasable or scope binding for the
 * worker.
 */
package com.renleria.tntclub.screens.promo_voting.repository;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PromoVotingPersistWorker__Factory implements Factory<PromoVotingPersistWorker> {
  @Override
  public PromoVotingPersistWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ConfigRepository must be resolvable from this scope when the worker is requested, or
    // creation fails here.
    ConfigRepository parent = (ConfigRepository)targetScope.getInstance(ConfigRepository.class);
    return new PromoVotingPersistWorker(parent);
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
