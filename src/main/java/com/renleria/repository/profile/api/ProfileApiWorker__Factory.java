/*
 * Toothpick factory that builds ProfileApiWorker from three dependencies resolved in the caller's
 * scope.
 */
package com.renleria.repository.profile.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileApiWorker__Factory implements Factory<ProfileApiWorker> {
  @Override public ProfileApiWorker createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the repository and both APIs resolve where
    // requested. With every flag false, each request makes a new worker.
    scope = getTargetScope(scope);
    return new ProfileApiWorker(
        scope.getInstance(RegistrationRepository.class),
        scope.getInstance(ProfileApi.class),
        scope.getInstance(NonSSLApi.class)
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
