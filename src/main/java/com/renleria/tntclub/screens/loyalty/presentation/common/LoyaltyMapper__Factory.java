/*
 * Lets Toothpick build the single LoyaltyMapper of the root scope from the Context found there.
 * The singleton and scope answers are true, so one instance is kept and reused.
 */
package com.renleria.tntclub.screens.loyalty.presentation.common;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class LoyaltyMapper__Factory implements Factory<LoyaltyMapper> {
  @Override public LoyaltyMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new LoyaltyMapper(targetScope.getInstance(Context.class));
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Whatever scope asks, the mapper and its Context come from the root scope, so a lookup from a
    // screen scope still shares the root's one instance.
    return scope.getRootScope();
  }
}
