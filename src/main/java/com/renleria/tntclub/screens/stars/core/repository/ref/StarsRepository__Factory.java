/*
 * Builds a StarsRepository for the Toothpick dependency-injection library: createInstance asks the
 * given scope for a StarsApiWorker and a StarsPersistWorker and passes both to the constructor.
 * getTargetScope returns the scope unchanged, and every annotation flag reports false, marking the
 * repository as unscoped and not a singleton.
 */
package com.renleria.tntclub.screens.stars.core.repository.ref;

import com.renleria.tntclub.screens.stars.core.repository.StarsPersistWorker;
import com.renleria.tntclub.screens.stars.core.repository.api.StarsApiWorker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class StarsRepository__Factory implements Factory<StarsRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public StarsRepository createInstance(Scope scope) {
    // Resolving the scope first keeps both lookups in the scope that getTargetScope picks; here
    // that is the caller's own scope, so dependencies come from wherever the request started.
    scope = getTargetScope(scope);
    StarsApiWorker starsApiWorker = scope.getInstance(com.renleria.tntclub.screens.stars.core.repository.api.StarsApiWorker.class);
    StarsPersistWorker starsPersistWorker = scope.getInstance(StarsPersistWorker.class);
    return new StarsRepository(starsApiWorker, starsPersistWorker);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
