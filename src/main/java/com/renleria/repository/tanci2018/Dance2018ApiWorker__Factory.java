/*
 * Toothpick factory for Dance2018ApiWorker that resolves a Dance2018Api and a
 * RegistrationRepository and passes them to the constructor. Unlike the other factories here, it
 * targets the root scope and declares scope and singleton annotations, so the worker is tied to
 * the root scope.
 */
package com.renleria.repository.tanci2018;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class Dance2018ApiWorker__Factory implements Factory<Dance2018ApiWorker> {
  @Override
  public Dance2018ApiWorker createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        
        // Both dependencies come from the root scope, not the caller's scope, so bindings made
        // only in a child scope are not visible here.
        Dance2018Api dance2018Api = targetScope.getInstance(Dance2018Api.class);
        RegistrationRepository userdataRepository = targetScope.getInstance(RegistrationRepository.class);
        Dance2018ApiWorker dance2018ApiWorker = new Dance2018ApiWorker(dance2018Api, userdataRepository);
        return dance2018ApiWorker;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      // Moving resolution to the root scope means one shared worker, whichever scope asks for it.
      return scope.getRootScope();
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
      // Together with hasSingletonAnnotation returning true, this tells Toothpick to keep a single
      // instance in the scope from getTargetScope.
      return true;
    }

  @Override
  public boolean hasSingletonAnnotation() {
      return true;
    }

  @Override
  public boolean hasReleasableAnnotation() {
      return false;
    }
}
