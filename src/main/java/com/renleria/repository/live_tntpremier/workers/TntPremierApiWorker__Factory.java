/*
 * Toothpick factory for TntPremierApiWorker that also uses field injection. It creates the worker
 * with its no-argument constructor, then delegates to TntPremierApiWorker__MemberInjector to set
 * its fields from the requesting scope. All flags are false, so nothing is cached and each lookup
 * builds a fresh worker.
 */
package com.renleria.repository.live_tntpremier.workers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntPremierApiWorker__Factory implements Factory<TntPremierApiWorker> {
  /**
   * Kept as a field so the injector is created once per factory, not once per instance.
   */
  private MemberInjector<TntPremierApiWorker> memberInjector =
      new TntPremierApiWorker__MemberInjector();

  @Override public TntPremierApiWorker createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    TntPremierApiWorker tntPremierApiWorker = new TntPremierApiWorker();
    // Injection finishes before the worker is returned, so callers never see it with unset fields.
    memberInjector.inject(tntPremierApiWorker, targetScope);
    return tntPremierApiWorker;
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
