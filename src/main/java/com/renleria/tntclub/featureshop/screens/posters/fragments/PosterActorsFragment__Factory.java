/*
 * Creates a PosterActorsFragment for Toothpick in two steps. The fragment is first built with its
 * no-argument constructor, and then the paired member injector fills its fields from the target
 * scope. The instance is returned only after both steps.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosterActorsFragment__Factory implements Factory<PosterActorsFragment> {
  /**
   * One injector is held per factory and reused for every fragment that factory creates.
   */
  private MemberInjector<PosterActorsFragment> memberInjector = new PosterActorsFragment__MemberInjector();

  @Override
  public PosterActorsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PosterActorsFragment posterActorsFragment = new PosterActorsFragment();
    // Fields are filled only after construction, so the fragment's constructor cannot rely on
    // them.
    memberInjector.inject(posterActorsFragment, targetScope);
    return posterActorsFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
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
