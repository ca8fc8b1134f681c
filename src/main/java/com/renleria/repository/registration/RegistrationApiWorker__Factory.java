/*
 * Toothpick factory that builds RegistrationApiWorker from the API and the advertising preferences
 * worker.
 */
package com.renleria.repository.registration;

import com.renleria.repository.advertising.AdvertisingPrefsWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class RegistrationApiWorker__Factory implements Factory<RegistrationApiWorker> {
  @Override public RegistrationApiWorker createInstance(Scope scope) {
    // Both dependencies resolve from the caller's scope. With every flag false, each request
    // builds a new worker.
    scope = getTargetScope(scope);
    return new RegistrationApiWorker(
        scope.getInstance(RegistrationApi.class),
        scope.getInstance(AdvertisingPrefsWorker.class)
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
