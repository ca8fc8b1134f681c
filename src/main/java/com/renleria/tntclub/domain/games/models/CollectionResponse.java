/*
 * Models one page of a game collection: its title, description, logo and mascote ids, the games on
 * the page and a lastPage flag. All fields are private and read only through getters, so nothing
 * in the class changes them.
 */
package com.renleria.tntclub.domain.games.models;

public class CollectionResponse {

    private String title;
    private String description;
    private String logoId;
    private String mascoteId;
    private boolean lastPage;
    private Game[] games;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogoId() {
        return logoId;
    }

    public String getMascoteId() {
        return mascoteId;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public Game[] getGames() {
        return games;
    }
}
