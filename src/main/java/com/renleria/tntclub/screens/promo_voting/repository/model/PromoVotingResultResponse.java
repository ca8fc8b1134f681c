package com.renleria.tntclub.screens.promo_voting.repository.model;

/** The options the user voted for in a promo voting, and the option of the Epica vote. */
public class PromoVotingResultResponse {

    private long[] votingOptionIds;
    private Long epicaOptionId;

    public PromoVotingResultResponse(long[] votingOptionIds) {
        this.votingOptionIds = votingOptionIds;
    }

    public long[] getVotingOptionIds() {
        return votingOptionIds;
    }

    public Long getEpicaOptionId() {
        return epicaOptionId;
    }
}
