package com.renleria.tntclub.domain.games.models;

/** A genre of the games catalog; id 0 stands for all games. */
public class Genre {

    private String name;
    private long id;

    public Genre(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
