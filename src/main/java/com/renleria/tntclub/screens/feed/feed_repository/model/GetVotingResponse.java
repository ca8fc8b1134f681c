package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * Results of one voting: the percents and the options the user voted for (none while the user
 * can still vote).
 */
public class GetVotingResponse {

    protected VotingPercent[] percents;
    protected long[] votingOptionIds;

    public VotingPercent[] getPercents() {
        return percents;
    }

    public long[] getVotingOptionIds() {
        return votingOptionIds;
    }
}
