package com.renleria.tntclub.screens.promo_voting.repository;

import java.util.List;

/** The options a user voted for in a promo voting, kept until invalidateTime (milliseconds). */
public class CacheForPromoVotingModel {

    private List<Long> voteIds;
    private long invalidateTime;

    public List<Long> getVoteIds() {
        return voteIds;
    }

    public void setVoteIds(List<Long> voteIds) {
        this.voteIds = voteIds;
    }

    public long getInvalidateTime() {
        return invalidateTime;
    }

    public void setInvalidateTime(long invalidateTime) {
        this.invalidateTime = invalidateTime;
    }
}
