package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * Results of one voting in a batch answer: the percents, the options the user voted for and, for
 * a quiz voting, the right option with its message.
 */
public class VotingsPercent {

    protected String id;
    protected VotingPercent[] percents;
    protected long[] votingOptionIds;
    protected String correctId;
    protected String votingQuizMessage;

    public String getId() {
        return id;
    }

    public VotingPercent[] getPercents() {
        return percents;
    }

    public long[] getVotingOptionIds() {
        return votingOptionIds;
    }

    public String getCorrectId() {
        return correctId;
    }

    public String getVotingQuizMessage() {
        return votingQuizMessage;
    }
}
