package com.renleria.tntclub.domain.voting.models;

import java.util.List;

/** The options the user voted for in a voting, and the option of the additional vote. */
public class VotingResultResponse {

    private List<Long> votingOptionIds;
    private Long additonalVoteId;

    public List<Long> getVotingOptionIds() {
        return votingOptionIds;
    }

    public Long getAdditonalVoteId() {
        return additonalVoteId;
    }
}
