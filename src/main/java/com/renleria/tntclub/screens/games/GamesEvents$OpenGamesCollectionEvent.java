package com.renleria.tntclub.screens.games;

import com.renleria.tntclub.domain.games.models.Collection;

/**
 * Carries the picked collection; the value is stored as passed, without any checks.
 */
public class GamesEvents$OpenGamesCollectionEvent {
    private Collection collection;

    public GamesEvents$OpenGamesCollectionEvent(Collection collection) {
        this.collection = collection;
    }

    public Collection getCollection() {
        return collection;
    }
}
