package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * Share of the votes of one voting option, in percent.
 */
public class VotingPercent {

    protected long id;
    protected float percent;

    public long getId() {
        return id;
    }

    public float getPercent() {
        return percent;
    }
}
