/*
 * Builds BonusVotingPersistWorker for Toothpick with its no-argument constructor, so nothing is
 * read from the scope and each call to createInstance returns a new object. All annotation flags
 * are false and the target scope is the caller's, so the worker is not tied to a scope or kept as
 * a singleton.
 */
package com.renleria.repository.epica;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BonusVotingPersistWorker__Factory implements Factory<BonusVotingPersistWorker> {
  /**
   * The worker keeps its data in Paper, so each instance reads the same stored scan.
   */
  @Override public BonusVotingPersistWorker createInstance(Scope scope) {
    return new BonusVotingPersistWorker();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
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
