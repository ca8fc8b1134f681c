/*
 * Tells Toothpick how to build ComedyRadioApiWorker from the ConfigRepository found in the
 * requesting scope.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.api;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ComedyRadioApiWorker__Factory implements Factory<ComedyRadioApiWorker> {

  @Override
  public ComedyRadioApiWorker createInstance(Scope scope) {
    ConfigRepository configRepository = getTargetScope(scope).getInstance(ConfigRepository.class);
    return new ComedyRadioApiWorker(configRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope, with false for every scope and singleton flag, leaves the worker
    // unscoped, so it is built in whatever scope asks for it.
    return scope;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
