/*
 * Creates BonusVoteRuleDelegate objects for Toothpick via the no-argument constructor, and the
 * scope provides no dependencies.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVoteRuleDelegate}.
 */
@SuppressWarnings("unused")
public final class BonusVoteRuleDelegate__Factory implements Factory<BonusVoteRuleDelegate> {

  @Override
  public BonusVoteRuleDelegate createInstance(Scope scope) {
    // Every call yields a distinct delegate, since no flag asks Toothpick to cache it.
    return new BonusVoteRuleDelegate();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The passed scope is returned as is, keeping the object in the caller's scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
