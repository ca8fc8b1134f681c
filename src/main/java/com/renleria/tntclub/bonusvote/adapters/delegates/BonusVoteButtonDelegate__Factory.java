/*
 * Supplies Toothpick with BonusVoteButtonDelegate objects, built by the no-argument constructor
 * without reading the scope.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVoteButtonDelegate}.
 */
@SuppressWarnings("unused")
public final class BonusVoteButtonDelegate__Factory implements Factory<BonusVoteButtonDelegate> {

  @Override
  public BonusVoteButtonDelegate createInstance(Scope scope) {
    // A new delegate is made per call, since the constructor takes no dependencies.
    return new BonusVoteButtonDelegate();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means the instance belongs to whichever scope requested
    // it.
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
