/*
 * Toothpick factory that creates TntPremierPersistWorker with its no-argument constructor and
 * resolves nothing. Every flag is false, so each lookup returns a new, unscoped worker.
 */
package com.renleria.repository.live_tntpremier.workers;

import toothpick.Factory;
import toothpick.Scope;

public final class TntPremierPersistWorker__Factory implements Factory<TntPremierPersistWorker> {
  @Override public TntPremierPersistWorker createInstance(Scope scope) {
    // No dependency is looked up here, so the scope argument goes unused.
    return new TntPremierPersistWorker();
  }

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
