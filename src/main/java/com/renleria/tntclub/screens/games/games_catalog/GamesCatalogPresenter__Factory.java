/*
 * Toothpick factory for GamesCatalogPresenter that looks up GamesRepository in the requesting
 * scope and passes it to the package-private constructor, so every createInstance call returns a
 * new presenter with an empty games list.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import com.renleria.tntclub.domain.games.GamesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GamesCatalogPresenter__Factory implements Factory<GamesCatalogPresenter> {

    @SuppressWarnings("unchecked")
    public GamesCatalogPresenter createInstance(Scope scope) {
        GamesCatalogPresenter gamesCatalogPresenter;
        GamesRepository gamesRepository;

        Scope targetScope = getTargetScope(scope);
        gamesRepository = (GamesRepository) targetScope.getInstance(GamesRepository.class);
        gamesCatalogPresenter = new GamesCatalogPresenter(gamesRepository);
        return gamesCatalogPresenter;
    }

    /**
     * Returns the given scope, so dependencies come from the scope that asked for the presenter.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Every annotation flag is false, which marks the presenter as unscoped and as neither a
     * singleton nor releasable.
     */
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
    public boolean hasScopeAnnotation() {
        return false;
    }

}
