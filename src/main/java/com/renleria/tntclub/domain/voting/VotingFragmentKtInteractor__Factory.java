/*
 * Toothpick creates VotingFragmentKtInteractor through this factory. It looks up a
 * VotingRepositoryKt, a RegistrationRepository and an Analytics in the target scope and passes
 * them to the constructor in that order. All five annotation flags are false, so the instance is
 * neither tied to a scope nor kept as a singleton.
 */
package com.renleria.tntclub.domain.voting;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class VotingFragmentKtInteractor__Factory implements Factory<VotingFragmentKtInteractor> {
  @Override
  public VotingFragmentKtInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The target scope is the scope that was passed in, so the three dependencies come from the
    // caller's scope.
    return new VotingFragmentKtInteractor(targetScope.getInstance(VotingRepositoryKt.class), targetScope.getInstance(RegistrationRepository.class), targetScope.getInstance(Analytics.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
