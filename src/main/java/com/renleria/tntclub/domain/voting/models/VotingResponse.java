package com.renleria.tntclub.domain.voting.models;

/** A voting as the server returns it, with its banner; votingName is the config key it was asked by. */
public class VotingResponse {

    private Voting voting;
    private Banner banner;
    private String votingName;

    public Voting getVoting() {
        return voting;
    }

    public Banner getBanner() {
        return banner;
    }

    public String getVotingName() {
        return votingName;
    }

    public void setVotingName(String votingName) {
        this.votingName = votingName;
    }
}
