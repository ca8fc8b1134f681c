package com.renleria.tntclub.screens.promo_voting.repository.model;

import com.google.gson.annotations.SerializedName;

/** The options the user voted for in a promo voting, and the option of the Epica vote. */
public class PromoVotingResultResponse {

    private long[] votingOptionIds;
    @SerializedName("epica")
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
