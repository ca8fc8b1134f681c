/*
 * Tells Toothpick how to build the stars interactor from the stars repository of the scope that
 * asks.
 */
package com.renleria.tntclub.screens.stars.list;

import com.renleria.tntclub.screens.stars.core.repository.ref.StarsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class StarsInteractor__Factory implements Factory<StarsInteractor> {
  @Override
  public StarsInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The repository type here is the one from the ref package, so the scope must be able to
    // supply that type.
    return new StarsInteractor(scope.getInstance(StarsRepository.class));
  }

  /**
   * The instance is made in the scope passed in, not in a parent of it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
