/*
 * Produces a PosterSearchActorFragment for Toothpick. The fragment is constructed empty, and its
 * fields are then filled by PosterSearchActorFragment__MemberInjector in the scope chosen by
 * getTargetScope, which is the caller's scope. Every flag method answers false, so no instance is
 * cached or tied to a scope.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosterSearchActorFragment__Factory implements Factory<PosterSearchActorFragment> {
  /**
   * The injector is created once with the factory and shared by every createInstance call.
   */
  private MemberInjector<PosterSearchActorFragment> memberInjector = new PosterSearchActorFragment__MemberInjector();

  @Override
  public PosterSearchActorFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PosterSearchActorFragment posterSearchActorFragment = new PosterSearchActorFragment();
    // Injection uses targetScope, so changing getTargetScope would also change where the
    // fragment's fields come from.
    memberInjector.inject(posterSearchActorFragment, targetScope);
    return posterSearchActorFragment;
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
