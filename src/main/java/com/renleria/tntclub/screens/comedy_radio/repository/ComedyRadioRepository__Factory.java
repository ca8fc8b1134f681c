/*
 * Tells Toothpick how to build ComedyRadioRepository: createInstance resolves a
 * ComedyRadioApiWorker and passes it to the package-private constructor.
 */
package com.renleria.tntclub.screens.comedy_radio.repository;

import com.renleria.tntclub.screens.comedy_radio.repository.api.ComedyRadioApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class ComedyRadioRepository__Factory implements Factory<ComedyRadioRepository> {

  @Override
  public ComedyRadioRepository createInstance(Scope scope) {
    ComedyRadioApiWorker comedyRadioApiWorker = getTargetScope(scope).getInstance(com.renleria.tntclub.screens.comedy_radio.repository.api.ComedyRadioApiWorker.class);
    return new ComedyRadioRepository(comedyRadioApiWorker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving in the root scope rather than the requesting one matches the singleton flags
    // below. The repository and the worker it pulls in are therefore both taken from the root
    // scope.
    return scope.getRootScope();
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return true;
  }

  public boolean hasSingletonAnnotation() {
    return true;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
