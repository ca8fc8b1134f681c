/*
 * Creates GamesRepositoryImpl for Toothpick in the root scope, whichever scope the request comes
 * from, and takes its GamesApiWorker from that root scope.
 */
package com.renleria.repository.games;

import com.renleria.repository.games.Api.GamesApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class GamesRepositoryImpl__Factory implements Factory<GamesRepositoryImpl> {
  @Override
  public GamesRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GamesApiWorker gamesApiWorker = targetScope.getInstance(GamesApiWorker.class);
    return new GamesRepositoryImpl(gamesApiWorker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because of this, the worker and everything it needs must be resolvable from the root scope.
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Reports a scope annotation, matching the class's Singleton annotation, while
    // hasSingletonAnnotation stays false.
    return true;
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
