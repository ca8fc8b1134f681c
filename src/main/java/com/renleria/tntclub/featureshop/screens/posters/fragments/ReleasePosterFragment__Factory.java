/*
 * Creates a ReleasePosterFragment for Toothpick. It constructs the fragment with no arguments and
 * then hands it to ReleasePosterFragment__MemberInjector to set its fields from the caller's
 * scope. Every flag method answers false, so each request is served by this factory without scope
 * binding or singleton caching.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReleasePosterFragment__Factory implements Factory<ReleasePosterFragment> {
  /**
   * The injector is created once per factory and reused for every fragment.
   */
  private MemberInjector<ReleasePosterFragment> memberInjector = new ReleasePosterFragment__MemberInjector();

  @Override
  public ReleasePosterFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReleasePosterFragment releasePosterFragment = new ReleasePosterFragment();
    // Fields are assigned after construction, so nothing in the constructor can use them.
    memberInjector.inject(releasePosterFragment, targetScope);
    return releasePosterFragment;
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
