/*
 * Toothpick factory that builds ProfileRepositoryImpl as a singleton in the root scope from three
 * injected workers.
 */
package com.renleria.repository.profile;

import com.renleria.repository.passmedialogin.persist.PassMediaPersistWorker;
import com.renleria.repository.profile.api.ProfileApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileRepositoryImpl__Factory implements Factory<ProfileRepositoryImpl> {
  @Override public ProfileRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Arguments follow the constructor's order: PassMediaPersistWorker, ProfileApiWorker, then
    // ProfilePersistWorker.
    return new ProfileRepositoryImpl(
        scope.getInstance(PassMediaPersistWorker.class),
        scope.getInstance(ProfileApiWorker.class),
        scope.getInstance(ProfilePersistWorker.class)
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Dependencies resolve from the root scope, matching the true scope and singleton flags below,
    // so one repository instance serves the whole scope tree.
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
