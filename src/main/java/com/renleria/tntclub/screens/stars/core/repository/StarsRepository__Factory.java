/*
 * Creates StarsRepository for Toothpick in the root scope, so one instance is shared by every
 * scope below it.
 */
package com.renleria.tntclub.screens.stars.core.repository;

import com.renleria.tntclub.screens.stars.core.repository.api.StarsApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class StarsRepository__Factory implements Factory<StarsRepository> {
  @Override
  public StarsRepository createInstance(Scope scope) {
    // The scope is switched to the root before the lookup, so StarsApiWorker is also resolved from
    // the root scope and must be reachable there.
    scope = getTargetScope(scope);
    StarsApiWorker starsApiWorker = scope.getInstance(StarsApiWorker.class);
    return new StarsRepository(starsApiWorker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  /**
   * With the scope and singleton flags true, Toothpick keeps the created repository in the root
   * scope and returns it on later requests.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
