/*
 * Creates a CitySearchPresenter for Toothpick, taking its ProfileRepository from the scope passed
 * in. No scope or singleton flag is set, so each call builds a new presenter.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import com.renleria.tntclub.domain.profile.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitySearchPresenter__Factory implements Factory<CitySearchPresenter> {
  @Override
  public CitySearchPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new CitySearchPresenter((ProfileRepository) targetScope.getInstance(ProfileRepository.class));
  }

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
