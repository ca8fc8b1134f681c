/*
 * Builds EpicaApiWorker for Toothpick around the EpicaApi found in the requesting scope, a path
 * BonusVoteRepositoryImpl__Factory takes when it resolves its worker. The target scope is returned
 * unchanged and every annotation flag is false; createInstance builds a new worker on each call.
 */
package com.renleria.repository.epica.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EpicaApiWorker__Factory implements Factory<EpicaApiWorker> {
  /**
   * The worker wraps the EpicaApi that the requesting scope binds.
   */
  @Override public EpicaApiWorker createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EpicaApi p0 = scope.getInstance(EpicaApi.class);
    return new EpicaApiWorker(p0);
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
