/*
 * Creates GameDetailFragment instances for Toothpick: each createInstance call makes a new
 * fragment and injects its members in the scope it was given, which getTargetScope returns
 * unchanged. All annotation flags report false, so the factory declares no scope, singleton or
 * releasable binding.
 */
package com.renleria.tntclub.screens.games.game_detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GameDetailFragment__Factory implements Factory<GameDetailFragment> {
  private MemberInjector<GameDetailFragment> memberInjector = new GameDetailFragment__MemberInjector();

  public GameDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GameDetailFragment gameDetailFragment = new GameDetailFragment();
    memberInjector.inject(gameDetailFragment, targetScope);
    return gameDetailFragment;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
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
