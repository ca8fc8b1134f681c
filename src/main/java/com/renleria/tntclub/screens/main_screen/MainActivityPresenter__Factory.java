/*
 * Toothpick factory that constructs MainActivityPresenter from the RegistrationRepository and
 * ProfileRepository in the requesting scope. MainActivity__MemberInjector reaches it when it asks
 * the scope for a presenter and nothing else binds one. With all annotation flags false, the
 * presenter is unscoped and built per request.
 */
package com.renleria.tntclub.screens.main_screen;

import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class MainActivityPresenter__Factory implements Factory<MainActivityPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public MainActivityPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Argument order must match the constructor: registration repository first, then profile
    // repository.
    return new MainActivityPresenter(targetScope.getInstance(RegistrationRepository.class), targetScope.getInstance(ProfileRepository.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
