package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * Answer of the batch voting request, one entry per voting.
 */
public class VotingsPercentResponse {

    protected VotingsPercent[] results;

    public VotingsPercent[] getResults() {
        return results;
    }
}
