/*
 * Builds a CitySearchActivity for Toothpick. It calls the no-arg constructor, then fills the
 * injected fields through the member injector in the scope it was given. Every has...Annotation
 * method returns false, so each request yields a new, unscoped instance.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CitySearchActivity__Factory implements Factory<CitySearchActivity> {
  @Override
  public CitySearchActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CitySearchActivity citySearchActivity = new CitySearchActivity();
    // Injection follows construction, so presenter is still null inside the constructor.
    memberInjector.inject(citySearchActivity, targetScope);
    return citySearchActivity;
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

  private MemberInjector<CitySearchActivity> memberInjector = new CitySearchActivity__MemberInjector();
}
