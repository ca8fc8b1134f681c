/*
 * Creates the all-games fragment for Toothpick: it builds the fragment with its no-argument
 * constructor and fills its injected fields from the scope before returning it.
 */
package com.renleria.tntclub.screens.games.all_games;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AllGamesFragment__Factory implements Factory<AllGamesFragment> {
  private MemberInjector<AllGamesFragment> memberInjector =
      new AllGamesFragment__MemberInjector();

  @Override
  public AllGamesFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AllGamesFragment target = new AllGamesFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  /**
   * Every annotation flag answers false and getTargetScope returns the scope it is given, so no
   * singleton or releasable handling applies.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
