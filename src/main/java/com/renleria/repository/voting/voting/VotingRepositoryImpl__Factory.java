/*
 * Toothpick factory that resolves a VotingApiWorker and a VotingPersistWorker and passes them to
 * VotingRepositoryImpl's package-private constructor. It targets the root scope and reports both
 * the scope and singleton annotations, matching the @Singleton on the class, so Toothpick keeps
 * one repository in the root scope.
 */
package com.renleria.repository.voting.voting;

import com.renleria.repository.voting.voting.api.VotingApiWorker;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link VotingRepositoryImpl}. */
public final class VotingRepositoryImpl__Factory implements Factory<VotingRepositoryImpl> {
  public VotingRepositoryImpl__Factory() {
  }

  @Override
  public VotingRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    VotingApiWorker votingApiWorker = scope.getInstance(VotingApiWorker.class);
    VotingPersistWorker votingPersistWorker = scope.getInstance(VotingPersistWorker.class);
    return new VotingRepositoryImpl(votingApiWorker, votingPersistWorker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because resolution happens from the root scope, both workers come from root-level bindings,
    // whichever child scope made the request.
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
