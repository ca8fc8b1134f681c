/*
 * Toothpick factory that builds a LiveStreamApiWorker from LiveStreamApi and
 * RegistrationRepository. It resolves both from the requesting scope and passes them to the
 * constructor. Every flag returns false, so the worker is unscoped and a new one is made on each
 * lookup.
 */
package com.renleria.repository.live_stream.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LiveStreamApiWorker__Factory implements Factory<LiveStreamApiWorker> {
  @Override public LiveStreamApiWorker createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so a child scope's overriding bindings take
    // effect.
    Scope targetScope = this.getTargetScope(scope);
    LiveStreamApi liveStreamApi = targetScope.getInstance(LiveStreamApi.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    return new LiveStreamApiWorker(liveStreamApi,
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
