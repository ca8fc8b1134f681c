/*
 * Supplies BonusVoteSecondTitleDelegate objects to Toothpick using the no-argument constructor,
 * without any scope lookup.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVoteSecondTitleDelegate}.
 */
@SuppressWarnings("unused")
public final class BonusVoteSecondTitleDelegate__Factory implements Factory<BonusVoteSecondTitleDelegate> {

  @Override
  public BonusVoteSecondTitleDelegate createInstance(Scope scope) {
    // A fresh delegate is returned each time the fragment injector or any other caller requests
    // this type.
    return new BonusVoteSecondTitleDelegate();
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
    // False keeps the result uncached, and the other flags are false as well.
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
