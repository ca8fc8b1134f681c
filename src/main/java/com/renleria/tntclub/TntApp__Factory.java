/*
 * Creates TntApp for Toothpick: it builds the object with its no-argument constructor, then has
 * the member injector fill its injected members from the same scope before returning it.
 */
package com.renleria.tntclub;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntApp__Factory implements Factory<TntApp> {
  private MemberInjector<TntApp> memberInjector = new TntApp__MemberInjector();

  @Override public TntApp createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TntApp tntApp = new TntApp();
    // Injection runs after construction, so members it sets are not yet available inside the
    // constructor.
    memberInjector.inject(tntApp, targetScope);
    return tntApp;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
