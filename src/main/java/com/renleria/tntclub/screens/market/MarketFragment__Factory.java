/*
 * Toothpick factory that creates a MarketFragment with its no-argument constructor and then runs
 * MarketFragment__MemberInjector on it in the given scope, so its fields, inherited ones included,
 * are filled before it is returned. The flag methods all return false and the target scope is the
 * one passed in, so each call yields a new, unscoped fragment.
 */
package com.renleria.tntclub.screens.market;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MarketFragment__Factory implements Factory<MarketFragment> {

  /**
   * One injector is shared by every createInstance call on this factory.
   */
  private MemberInjector<MarketFragment> memberInjector =
      new MarketFragment__MemberInjector();

  @Override public MarketFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MarketFragment marketFragment = new MarketFragment();
    memberInjector.inject(marketFragment, targetScope);
    return marketFragment;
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
