/*
 * Builds BonusVoteRepositoryImpl for Toothpick from four objects looked up in the scope that asks
 * for it. Those lookups can run other factories in turn, such as EpicaApiWorker__Factory,
 * EpicaRepositoryMapper__Factory and BonusVotingPersistWorker__Factory. Every annotation flag is
 * false and the target scope is the caller's own, so the repository is neither scoped, singleton
 * nor releasable.
 */
package com.renleria.repository.epica;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BonusVoteRepositoryImpl__Factory implements Factory<BonusVoteRepositoryImpl> {
  /**
   * The API worker, mapper, config cache and scan store come from the requesting scope.
   */
  @Override public BonusVoteRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // All four lookups finish before the constructor runs; the worker's own factory in turn needs
    // EpicaApi bound in this scope or one of its parents.
    com.renleria.repository.epica.api.EpicaApiWorker p0 = scope.getInstance(com.renleria.repository.epica.api.EpicaApiWorker.class);
    EpicaRepositoryMapper p1 = scope.getInstance(EpicaRepositoryMapper.class);
    BonusVoteConfigCache p2 = scope.getInstance(BonusVoteConfigCache.class);
    BonusVotingPersistWorker p3 = scope.getInstance(BonusVotingPersistWorker.class);
    return new BonusVoteRepositoryImpl(p0, p1, p2, p3);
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
