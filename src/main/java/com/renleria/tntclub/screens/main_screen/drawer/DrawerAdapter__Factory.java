/*
 * Tells Toothpick how to build a DrawerAdapter: it pulls both repositories from the requesting
 * scope and passes them to the constructor. Every annotation flag is false and the target scope is
 * the given scope, so the adapter is unscoped and each request builds a new one.
 */
package com.renleria.tntclub.screens.main_screen.drawer;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DrawerAdapter__Factory implements Factory<DrawerAdapter> {
  @Override
  public DrawerAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
    return new DrawerAdapter(registrationRepository, configRepository);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
