/*
 * Toothpick factory that creates RegistrationRepositoryImpl once, in the root scope, from its API
 * and preferences workers.
 */
package com.renleria.repository.registration;

import toothpick.Factory;
import toothpick.Scope;

public final class RegistrationRepositoryImpl__Factory
    implements Factory<RegistrationRepositoryImpl> {
  @Override public RegistrationRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Arguments follow the constructor's order: the API worker first, then the preferences worker.
    return new RegistrationRepositoryImpl(
        scope.getInstance(com.renleria.repository.registration.RegistrationApiWorker.class),
        scope.getInstance(com.renleria.repository.registration.RegistrationPrefsWorker.class)
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Resolving from the root scope, together with the true scope and singleton flags, keeps one
    // shared repository. Its unscoped workers are built from the root scope as well.
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
