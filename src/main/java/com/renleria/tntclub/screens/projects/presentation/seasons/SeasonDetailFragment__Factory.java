/*
 * Creates SeasonDetailFragment instances for the Toothpick container. createInstance builds a new
 * fragment and hands it to SeasonDetailFragment__MemberInjector, which fills its injected fields
 * from the scope passed in. getTargetScope returns that scope unchanged, and every annotation
 * query answers false, so no scope, singleton or releasable handling applies.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SeasonDetailFragment__Factory implements Factory<SeasonDetailFragment> {
  private MemberInjector<SeasonDetailFragment> memberInjector = new SeasonDetailFragment__MemberInjector();

  @Override public SeasonDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SeasonDetailFragment seasonDetailFragment = new SeasonDetailFragment();
    memberInjector.inject(seasonDetailFragment, targetScope);
    return seasonDetailFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
