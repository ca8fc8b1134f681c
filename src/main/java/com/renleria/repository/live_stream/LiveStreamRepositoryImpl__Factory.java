/*
 * Toothpick factory that builds LiveStreamRepositoryImpl by passing a LiveStreamApiWorker, looked
 * up in the root scope, to its constructor. The singleton and scope flags make Toothpick create it
 * once and reuse it.
 */
package com.renleria.repository.live_stream;

import com.renleria.repository.live_stream.api.LiveStreamApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class LiveStreamRepositoryImpl__Factory implements Factory<LiveStreamRepositoryImpl> {
  @Override public LiveStreamRepositoryImpl createInstance(Scope scope) {
    // The worker is resolved in the root scope, so a binding made only in a child scope is not
    // used here.
    LiveStreamApiWorker liveStreamApiWorker = this.getTargetScope(scope).getInstance(LiveStreamApiWorker.class);
    return new LiveStreamRepositoryImpl(liveStreamApiWorker
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Anchors the shared instance at the root, so its lifetime matches the root scope rather than
    // a screen-level child.
    return scope.getRootScope();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
