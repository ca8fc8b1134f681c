/*
 * Toothpick factory that builds LiveShowRepositoryImpl by resolving a ConfigRepository from the
 * requesting scope and passing it to the constructor. All flags are false, so the repository is
 * unscoped and a new one is created on each lookup.
 */
package com.renleria.repository.liveshow;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LiveShowRepositoryImpl__Factory implements Factory<LiveShowRepositoryImpl> {
  @Override public LiveShowRepositoryImpl createInstance(Scope scope) {
    // ConfigRepository is the only dependency; if the scope has no binding for it, Toothpick
    // cannot build this repository.
    ConfigRepository configRepository = this.getTargetScope(scope).getInstance(ConfigRepository.class);
    return new LiveShowRepositoryImpl(configRepository
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Uses the requesting scope directly, so a child scope's ConfigRepository binding wins over
    // the root's.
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
