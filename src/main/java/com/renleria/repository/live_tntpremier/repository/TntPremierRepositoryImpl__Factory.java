/*
 * Toothpick factory for TntPremierRepositoryImpl that relies on field injection instead of
 * constructor arguments. It calls the no-argument constructor and then has
 * TntPremierRepositoryImpl__MemberInjector fill the fields from the target scope before returning
 * the object. All flags are false, so each lookup yields a new, unscoped instance.
 */
package com.renleria.repository.live_tntpremier.repository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntPremierRepositoryImpl__Factory implements Factory<TntPremierRepositoryImpl> {
  /**
   * One injector instance is kept per factory and reused for every object this factory creates.
   */
  private MemberInjector<TntPremierRepositoryImpl> memberInjector =
      new TntPremierRepositoryImpl__MemberInjector();

  @Override public TntPremierRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    // The injected fields stay unset until inject runs, so the constructor cannot rely on them.
    TntPremierRepositoryImpl tntPremierRepositoryImpl = new TntPremierRepositoryImpl();
    memberInjector.inject(tntPremierRepositoryImpl, targetScope);
    return tntPremierRepositoryImpl;
  }

  /**
   * The fields are resolved from the requesting scope.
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
