/*
 * Builds a StarDetailPresenter for Toothpick by looking up a StarsRepository and then a
 * ConfigRepository in the given scope and passing both to the constructor. The scope is used
 * unchanged, and every annotation flag returns false, so the presenter is created without any
 * scope or singleton binding.
 */
package com.renleria.tntclub.screens.stars.detail;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.stars.core.repository.StarsRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class StarDetailPresenter__Factory implements Factory<StarDetailPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public StarDetailPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Each getInstance may in turn run that type's own factory, so this StarsRepository lookup can
    // also pull in its API and persistence workers.
    StarsRepository starsRepository = scope.getInstance(StarsRepository.class);
    ConfigRepository configRepository = scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    return new StarDetailPresenter(starsRepository, configRepository);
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
