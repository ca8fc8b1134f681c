/*
 * Builds BonusVoteBigTitleDelegate objects for Toothpick by calling the no-argument constructor,
 * so the scope supplies nothing.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVoteBigTitleDelegate}.
 */
@SuppressWarnings("unused")
public final class BonusVoteBigTitleDelegate__Factory implements Factory<BonusVoteBigTitleDelegate> {

  @Override
  public BonusVoteBigTitleDelegate createInstance(Scope scope) {
    // Each call returns a fresh delegate, and nothing is read from the scope argument.
    return new BonusVoteBigTitleDelegate();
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
    // With every flag false, Toothpick treats the class as unscoped and not a singleton, so it
    // does not cache the result.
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
