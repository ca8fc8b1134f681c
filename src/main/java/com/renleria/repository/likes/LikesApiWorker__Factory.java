/*
 * Toothpick factory that builds a LikesApiWorker through its constructor. It resolves LikesApi and
 * RegistrationRepository from the scope it is asked in. Every annotation flag returns false, so
 * Toothpick treats the worker as unscoped and builds a new one on each lookup.
 */
package com.renleria.repository.likes;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LikesApiWorker__Factory implements Factory<LikesApiWorker> {
  @Override public LikesApiWorker createInstance(Scope scope) {
    // Both dependencies come from this one scope, so a child scope that rebinds either of them
    // changes what this worker receives.
    Scope targetScope = this.getTargetScope(scope);
    LikesApi likesApi = targetScope.getInstance(LikesApi.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new LikesApiWorker(likesApi,
        registrationRepository
    );
  }

  /**
   * Returns the requesting scope unchanged rather than moving up to the root.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
