/*
 * Builds MainGamesFragment instances for Toothpick. createInstance makes a fragment with the
 * no-argument constructor and then fills its injected fields from the given scope through
 * MainGamesFragment__MemberInjector. The scope is used as passed, and every annotation flag
 * returns false, so the fragment is treated as unscoped.
 */
package com.renleria.tntclub.screens.games.main_games;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainGamesFragment__Factory implements Factory<MainGamesFragment> {
  private MemberInjector<MainGamesFragment> memberInjector = new MainGamesFragment__MemberInjector();

  public MainGamesFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainGamesFragment mainGamesFragment = new MainGamesFragment();
    memberInjector.inject(mainGamesFragment, targetScope);
    return mainGamesFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
