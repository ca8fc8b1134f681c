/*
 * Supplies BonusVoteInteractorImpl objects to the Toothpick injector. createInstance resolves a
 * BonusVoteRepository, a RegistrationRepository and a ConfigRepository from the requesting scope,
 * in that order, and passes them to the constructor in the same positions. A new interactor
 * results from each call.
 */
package com.renleria.tntclub.domain.bonusvoting.usecases;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.BonusVoteRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class BonusVoteInteractorImpl__Factory implements Factory<BonusVoteInteractorImpl> {
  @Override public BonusVoteInteractorImpl createInstance(Scope scope) {
    // All three lookups below use this one scope, because getTargetScope returns its argument
    // unchanged.
    Scope targetScope = getTargetScope(scope);
    BonusVoteRepository bonusVoteRepository = targetScope.getInstance(BonusVoteRepository.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
    return new BonusVoteInteractorImpl(bonusVoteRepository, registrationRepository, configRepository);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Returns false, so no singleton marking is reported for the interactor.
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
