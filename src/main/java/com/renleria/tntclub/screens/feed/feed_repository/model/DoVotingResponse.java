package com.renleria.tntclub.screens.feed.feed_repository.model;

import java.util.List;

/**
 * Answer to a vote: the new percents, the total of votes and the postfix texts of the voting.
 */
public class DoVotingResponse {

    protected VotingPercent[] percents;
    protected int votesTotal;
    protected List<String> postfix;

    public VotingPercent[] getPercents() {
        return percents;
    }

    public int getVotesTotal() {
        return votesTotal;
    }

    public List<String> getPostfix() {
        return postfix;
    }
}
