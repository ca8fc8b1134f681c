/*
 * Builds the single UserAuthRepositoryImpl shared through the root scope and wires it to the
 * UserAuthApi and the RegistrationRepository. Its singleton and scope flags are true, so the
 * Toothpick injector creates it on the first request and hands out the same instance afterwards.
 */
package com.renleria.repository.passmedialogin.repo;

import toothpick.Factory;
import toothpick.Scope;

public final class UserAuthRepositoryImpl__Factory implements Factory<UserAuthRepositoryImpl> {
  @Override
  public UserAuthRepositoryImpl createInstance(Scope scope) {
    // Lookups go to the root scope whichever scope asked, so both the auth API and the
    // registration repository need bindings visible from the root.
    Scope targetScope = getTargetScope(scope);
    com.renleria.repository.passmedialogin.api.UserAuthApi parameteruserAuthApi = targetScope.getInstance(com.renleria.repository.passmedialogin.api.UserAuthApi.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository parametertheTrueColorsRepository = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    UserAuthRepositoryImpl userAuthRepositoryImpl = new UserAuthRepositoryImpl(parameteruserAuthApi, parametertheTrueColorsRepository);
    return userAuthRepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      /* return the scope where to install this factory */
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
