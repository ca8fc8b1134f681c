/*
 * Builds MainGamesPresenter for Toothpick by looking up GamesRepository in the given scope and
 * passing it to the constructor. No fields are injected afterwards. The target scope is the one
 * passed in, and every annotation flag returns false, so the presenter is treated as unscoped.
 */
package com.renleria.tntclub.screens.games.main_games;

import com.renleria.tntclub.domain.games.GamesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class MainGamesPresenter__Factory implements Factory<MainGamesPresenter> {

  public MainGamesPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GamesRepository gamesRepository = targetScope.getInstance(GamesRepository.class);
    MainGamesPresenter mainGamesPresenter = new MainGamesPresenter(gamesRepository);
    return mainGamesPresenter;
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
