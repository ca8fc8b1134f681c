/*
 * Builds an IntuitionInteractor for Toothpick from three dependencies taken from the target scope:
 * ConfigRepository, RegistrationRepository and VotingRepositoryKt. Every annotation flag is false,
 * so the instance is neither bound to a particular scope nor kept as a singleton or releasable.
 */
package com.renleria.tntclub.domain.intuition;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.domain.voting.VotingRepositoryKt;

import toothpick.Factory;
import toothpick.Scope;

public final class IntuitionInteractor__Factory implements Factory<IntuitionInteractor> {
  @Override
  public IntuitionInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The arguments follow the order of IntuitionInteractor's constructor, and each one is
    // resolved from the same target scope.
    return new IntuitionInteractor(targetScope.getInstance(ConfigRepository.class), targetScope.getInstance(RegistrationRepository.class), targetScope.getInstance(VotingRepositoryKt.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // With no scope annotation, the target is the scope that asked.
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
