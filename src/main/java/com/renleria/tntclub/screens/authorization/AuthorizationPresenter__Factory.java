/*
 * Builds a new AuthorizationPresenter for each request, resolving its ProfileRepository from the
 * scope it was asked on. Every annotation flag returns false, so the presenter is not cached as a
 * singleton, and the activity's member injector gets a fresh one each time.
 */
package com.renleria.tntclub.screens.authorization;

import com.renleria.tntclub.domain.profile.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthorizationPresenter__Factory implements Factory<AuthorizationPresenter> {
  @Override
  public AuthorizationPresenter createInstance(Scope scope) {
    // The scope is returned unchanged, so the repository comes from the caller's scope.
    Scope targetScope = getTargetScope(scope);
    ProfileRepository profileRepository = (ProfileRepository) targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    AuthorizationPresenter authorizationPresenter = new com.renleria.tntclub.screens.authorization.AuthorizationPresenter(profileRepository);
    return authorizationPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
