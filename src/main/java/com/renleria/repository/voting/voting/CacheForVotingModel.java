package com.renleria.repository.voting.voting;

import java.util.List;

/** The options a user voted for in a voting, kept until invalidateTime (milliseconds). */
public class CacheForVotingModel {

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
