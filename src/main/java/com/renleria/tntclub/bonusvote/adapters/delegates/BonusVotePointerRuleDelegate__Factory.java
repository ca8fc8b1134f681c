/*
 * Builds BonusVotePointerRuleDelegate objects for Toothpick through the no-argument constructor,
 * with nothing taken from the scope.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVotePointerRuleDelegate}.
 */
@SuppressWarnings("unused")
public final class BonusVotePointerRuleDelegate__Factory implements Factory<BonusVotePointerRuleDelegate> {

  @Override
  public BonusVotePointerRuleDelegate createInstance(Scope scope) {
    // A new instance is made per request, and BonusVoteFragment's injector asks for this type to
    // fill its ruleDelegate field.
    return new BonusVotePointerRuleDelegate();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
    // All flags are false, so Toothpick does not keep this instance as a singleton.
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
