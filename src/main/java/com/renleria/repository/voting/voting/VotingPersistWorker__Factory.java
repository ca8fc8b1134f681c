/*
 * Toothpick factory that builds a VotingPersistWorker around a ConfigRepository resolved from the
 * supplied scope. Unlike VotingRepositoryImpl's factory, it keeps the incoming scope and reports
 * no singleton or scope annotation, so the worker is not tied to the root scope.
 */
package com.renleria.repository.voting.voting;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link VotingPersistWorker}. */
public final class VotingPersistWorker__Factory implements Factory<VotingPersistWorker> {
  public VotingPersistWorker__Factory() {
  }

  @Override
  public VotingPersistWorker createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ConfigRepository configRepository = scope.getInstance(ConfigRepository.class);
    return new VotingPersistWorker(configRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
