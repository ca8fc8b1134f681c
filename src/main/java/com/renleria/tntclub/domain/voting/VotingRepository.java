/*
 * The Observable methods cover the calls that return data: casting a vote, loading a voting by its
 * name, and loading the user's choices by result id. The plain methods read or change the stored
 * vote ids of a Voting and the cached VotingResponse.
 */
package com.renleria.tntclub.domain.voting;

import com.renleria.tntclub.domain.voting.models.Voting;
import com.renleria.tntclub.domain.voting.models.VotingResponse;
import com.renleria.tntclub.domain.voting.models.VotingResultResponse;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/** Votings from the server, the user's votes, and the cache of both. */
public interface VotingRepository {

    void doLogout();

    /**
     * The option id comes first and the voting id second; both are long, so swapped arguments
     * still compile.
     */
    Observable<ResponseBody> doVotingSync(long chosenVoteId, long votingId);

    Observable<VotingResponse> getVotingResponseSync(String votingName);

    Observable<VotingResultResponse> getVotingResultSync(long resultId);

    void addVoteId(long chosenVoteId, Voting voting, long votingRetryTime);

    void addVoteIdWithTimeReset(long chosenVoteId, Voting voting, long votingRetryTime);

    void clearCache();

    long[] getVotedIds(Voting voting);

    VotingResponse getVotingResponseFromCache(String votingName);

    void setVoteId(long chosenVoteId, Voting voting, long votingRetryTime);

    void setVoteIds(long[] voteIds, Voting voting);
}
