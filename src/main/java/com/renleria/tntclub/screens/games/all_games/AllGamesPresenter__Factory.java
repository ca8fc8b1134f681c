/*
 * Creates the all-games presenter for Toothpick by resolving a GamesRepository from the given
 * scope and passing it to the constructor. All annotation flags answer false and the target scope
 * is the one passed in, so each createInstance call builds a new presenter without singleton
 * handling.
 */
package com.renleria.tntclub.screens.games.all_games;

import com.renleria.tntclub.domain.games.GamesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AllGamesPresenter__Factory implements Factory<AllGamesPresenter> {
  @Override
  public AllGamesPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GamesRepository gamesRepository = targetScope.getInstance(GamesRepository.class);
    return new AllGamesPresenter(gamesRepository);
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
