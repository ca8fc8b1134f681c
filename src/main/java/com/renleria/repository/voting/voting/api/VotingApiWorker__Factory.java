/*
 * Builds a VotingApiWorker for Toothpick by taking its three dependencies, VotingApi, VotingApiKt
 * and RegistrationRepository, from the requesting scope and passing them to the constructor in
 * that order.
 */
package com.renleria.repository.voting.voting.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class VotingApiWorker__Factory implements Factory<VotingApiWorker> {
  @Override public VotingApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VotingApi votingApi = targetScope.getInstance(VotingApi.class);
    VotingApiKt votingApiKt = targetScope.getInstance(VotingApiKt.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new VotingApiWorker(votingApi, votingApiKt, registrationRepository);
  }

  /**
   * Returning the given scope unchanged, with every annotation flag below false, leaves the worker
   * unscoped, so each request for it yields a new instance rather than a shared one.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
