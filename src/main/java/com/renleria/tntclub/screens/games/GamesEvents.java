/*
 * Carries the games screens' messages in two nested classes: one holds the collection to open, the
 * other the chosen genre. Each takes its value in the constructor and exposes only a getter
 * afterwards.
 */
package com.renleria.tntclub.screens.games;

import com.renleria.tntclub.domain.games.models.Collection;
import com.renleria.tntclub.domain.games.models.Genre;

/**
 * EventBus messages of the games screens.
 */
public final class GamesEvents {

    /**
     * The private constructor means only the nested event classes are created, never the holder
     * itself.
     */
    private GamesEvents() {
    }

    public static class OpenGamesCollectionEvent {
        private Collection collection;

        public OpenGamesCollectionEvent(Collection collection) {
            this.collection = collection;
        }

        public Collection getCollection() {
            return collection;
        }
    }

    public static class OnGenreSelectEvent {
        private Genre genre;

        public OnGenreSelectEvent(Genre genre) {
            this.genre = genre;
        }

        public Genre getGenre() {
            return genre;
        }
    }
}
