/*
 * Toothpick factory for GameDetailPresenter that resolves GamesRepository from the given scope and
 * passes it to the package-private constructor, building a new presenter on every createInstance
 * call.
 */
package com.renleria.tntclub.screens.games.game_detail;

import com.renleria.tntclub.domain.games.GamesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GameDetailPresenter__Factory implements Factory<GameDetailPresenter> {

    @SuppressWarnings("unchecked")
    public GameDetailPresenter createInstance(Scope scope) {
        GameDetailPresenter gameDetailPresenter;
        GamesRepository gamesRepository;

        Scope targetScope = getTargetScope(scope);
        gamesRepository = (GamesRepository) targetScope.getInstance(GamesRepository.class);
        gameDetailPresenter = new GameDetailPresenter(gamesRepository);
        return gameDetailPresenter;
    }

    /**
     * Returns the incoming scope unchanged, so the repository comes from whichever scope asked for
     * the presenter.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * All annotation flags report false, so Toothpick treats the presenter as unscoped and as
     * neither a singleton nor releasable.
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
