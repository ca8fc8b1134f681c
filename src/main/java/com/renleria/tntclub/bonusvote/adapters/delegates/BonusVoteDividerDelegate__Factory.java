/*
 * Creates BonusVoteDividerDelegate objects for Toothpick with the no-argument constructor, so no
 * scope lookup happens.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVoteDividerDelegate}.
 */
@SuppressWarnings("unused")
public final class BonusVoteDividerDelegate__Factory implements Factory<BonusVoteDividerDelegate> {

  @Override
  public BonusVoteDividerDelegate createInstance(Scope scope) {
    // Returns a fresh object on every call, and the scope argument is ignored.
    return new BonusVoteDividerDelegate();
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
    // This false value, together with the other false flags, keeps Toothpick from caching the
    // delegate as a singleton.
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
