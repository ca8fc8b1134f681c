/*
 * Creates PassMediaRepositoryImpl for Toothpick from a PassMediaApi taken from the root scope.
 */
package com.renleria.repository.passmedialogin.repo;

import com.renleria.repository.passmedialogin.api.PassMediaApi;

import toothpick.Factory;
import toothpick.Scope;

public final class PassMediaRepositoryImpl__Factory implements Factory<PassMediaRepositoryImpl> {
  @Override
  public PassMediaRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PassMediaApi passMediaApi = targetScope.getInstance(PassMediaApi.class);
    return new PassMediaRepositoryImpl(passMediaApi);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // With the root scope as target, the instance has a single binding place for the whole app,
    // whichever scope asks for it.
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Both the singleton and scope flags are true here, unlike GamesRepositoryImpl__Factory, where
    // only the scope flag is set.
    return true;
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
}
