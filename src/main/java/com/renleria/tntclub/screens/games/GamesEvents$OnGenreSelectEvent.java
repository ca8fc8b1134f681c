package com.renleria.tntclub.screens.games;

import com.renleria.tntclub.domain.games.models.Genre;

/**
 * Posted when a genre is picked; AllGamesFragment reloads the list for that genre.
 */
public class GamesEvents$OnGenreSelectEvent {
    private Genre genre;

    public GamesEvents$OnGenreSelectEvent(Genre genre) {
        this.genre = genre;
    }

    public Genre getGenre() {
        return genre;
    }
}
