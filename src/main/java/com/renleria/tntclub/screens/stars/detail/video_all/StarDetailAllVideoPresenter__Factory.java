/*
 * Tells Toothpick how to build the all-videos presenter: it takes the star repository from the
 * scope that asks and passes it to the constructor.
 */
package com.renleria.tntclub.screens.stars.detail.video_all;

import com.renleria.tntclub.screens.stars.core.repository.StarsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class StarDetailAllVideoPresenter__Factory implements Factory<StarDetailAllVideoPresenter> {
  @Override
  public StarDetailAllVideoPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new StarDetailAllVideoPresenter(scope.getInstance(StarsRepository.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag answers false, so the presenter carries no scope, singleton or releasable marking
   * and is built in the scope it was asked from.
   */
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
