/*
 * Implements VotingRepository by sending network calls to VotingApiWorker and local reads and
 * writes to VotingPersistWorker; the methods that take a Voting unpack its name and id for the
 * persist worker. Responses fetched from the network are tagged with the voting name and cached
 * before they are emitted, which lets getVotingResponseFromCache return them later.
 */
package com.renleria.repository.voting.voting;

import com.renleria.repository.voting.voting.api.VotingApiWorker;
import com.renleria.tntclub.domain.voting.VotingRepository;
import com.renleria.tntclub.domain.voting.models.Voting;
import com.renleria.tntclub.domain.voting.models.VotingResponse;
import com.renleria.tntclub.domain.voting.models.VotingResultResponse;

import io.paperdb.Book;
import io.paperdb.Paper;
import io.reactivex.Observable;

import javax.inject.Singleton;

import okhttp3.ResponseBody;

@Singleton
public class VotingRepositoryImpl implements VotingRepository {
    private final VotingApiWorker votingApiWorker;
    private final VotingPersistWorker votingPersistWorker;

    VotingRepositoryImpl(VotingApiWorker votingApiWorker, VotingPersistWorker votingPersistWorker) {
        this.votingApiWorker = votingApiWorker;
        this.votingPersistWorker = votingPersistWorker;
    }

    @Override
    public final void doLogout() {
        // drop stored vote ids, keep cached voting responses
        Book book = Paper.book("Voting");
        for (String key : book.getAllKeys()) {
            // Vote-id keys end in digits, for example Voting_quiz_id_7, so they are deleted, while
            // Voting_quiz_Response is kept. The book name here has to match the one
            // VotingPersistWorker uses.
            if (!key.endsWith("Response")) {
                book.delete(key);
            }
        }
    }

    @Override
    public final Observable<ResponseBody> doVotingSync(long chosenVoteId, long votingId) {
        return votingApiWorker.doVoting(chosenVoteId, votingId);
    }

    @Override
    public final Observable<VotingResponse> getVotingResponseSync(final String votingName) {
        // The name is copied onto both the response and its nested voting before saving, because
        // putVotingResponse builds its key from the response's name.
        return votingApiWorker.getVotingResponse(votingName)
                .map(it -> { it.setVotingName(votingName); it.getVoting().setVotingName(votingName); return it; })
                .map(it -> {
                    votingPersistWorker.putVotingResponse(it);
                    return it;
                });
    }

    @Override
    public final Observable<VotingResultResponse> getVotingResultSync(long resultId) {
        return votingApiWorker.getVotingResult(resultId);
    }

    /**
     * Saves the response and returns it unchanged; the lambda class in this package reaches this
     * method when its class id is 0.
     */
    public static VotingResponse $r8$lambda$UvHQ7Ya_zCMHahresTAWqC5tHqw(VotingRepositoryImpl repository,
            VotingResponse votingResponse) {
        repository.votingPersistWorker.putVotingResponse(votingResponse);
        return votingResponse;
    }

    @Override
    public final void addVoteId(long chosenVoteId, Voting voting, long votingRetryTime) {
        votingPersistWorker.addVoteId(chosenVoteId, voting.getVotingName(), voting.getId(), votingRetryTime);
    }

    @Override
    public final void addVoteIdWithTimeReset(long chosenVoteId, Voting voting, long votingRetryTime) {
        votingPersistWorker.addVoteIdWithTimeReset(chosenVoteId, voting.getVotingName(), voting.getId(), votingRetryTime);
    }

    @Override
    public final void clearCache() {
        // Any exception during cleanup is swallowed, and keys deleted before it stay deleted.
        try {
            votingPersistWorker.clearCache();
        } catch (Exception e) {

        }
    }

    @Override
    public final long[] getVotedIds(Voting voting) {
        // Expired or missing entries come back as an empty array.
        return votingPersistWorker.getVoteIds(voting.getVotingName(), voting.getId());
    }

    @Override
    public final VotingResponse getVotingResponseFromCache(String votingName) {
        return votingPersistWorker.getVotingResponse(votingName);
    }

    @Override
    public final void setVoteId(long chosenVoteId, Voting voting, long votingRetryTime) {
        votingPersistWorker.setVoteId(chosenVoteId, voting.getVotingName(), voting.getId(), votingRetryTime);
    }

    @Override
    public final void setVoteIds(long[] voteIds, Voting voting) {
        votingPersistWorker.setVoteIds(voteIds, voting.getVotingName(), voting.getId());
    }
}
