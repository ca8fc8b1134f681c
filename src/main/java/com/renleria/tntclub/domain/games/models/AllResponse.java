/*
 * Models one page of a games listing: arrays of genres and games, plus a lastPage flag read
 * through isLastPage.
 */
package com.renleria.tntclub.domain.games.models;

public class AllResponse {

    private boolean lastPage;
    private Genre[] genres;
    private Game[] games;

    public Genre[] getGenres() {
        return genres;
    }

    public Game[] getGames() {
        return games;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
