/*
 * Toothpick factory that builds a VotingRepositoryKtImpl from the same two workers
 * VotingRepositoryImpl uses, a VotingApiWorker and a VotingPersistWorker, both resolved from the
 * scope it is given.
 */
package com.renleria.repository.voting.voting;

import com.renleria.repository.voting.voting.api.VotingApiWorker;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link VotingRepositoryKtImpl}. */
public final class VotingRepositoryKtImpl__Factory implements Factory<VotingRepositoryKtImpl> {
  public VotingRepositoryKtImpl__Factory() {
  }

  @Override
  public VotingRepositoryKtImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    VotingApiWorker votingApiWorker = scope.getInstance(VotingApiWorker.class);
    VotingPersistWorker votingPersistWorker = scope.getInstance(VotingPersistWorker.class);
    return new VotingRepositoryKtImpl(votingApiWorker, votingPersistWorker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unlike VotingRepositoryImpl__Factory, this factory stays in the caller's scope rather than
    // moving to the root, and every annotation flag is false, so the result is not registered as a
    // singleton.
    return scope;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
