/*
 * Joins the network worker and the local vote store behind one facade for promo voting. The three
 * Observable methods pass straight to the API worker; getVotingResponseSync also stamps the
 * requested voting name onto the returned voting. The vote-id methods unpack a PromoVoting into
 * its name and id for the persist worker. clearCache forwards to the worker and absorbs any
 * exception it throws.
 */
package com.renleria.tntclub.screens.promo_voting.repository;

import com.renleria.tntclub.screens.promo_voting.repository.api.PromoVotingApiWorker;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResultResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class PromoVotingRepository {

    /**
     * Package-private so PromoVotingRepository__MemberInjector can assign both fields after
     * construction.
     */
    PromoVotingApiWorker votingApiWorker;
    PromoVotingPersistWorker votingPersistWorker;

    public PromoVotingRepository(PromoVotingApiWorker votingApiWorker, PromoVotingPersistWorker votingPersistWorker) {
        this.votingApiWorker = votingApiWorker;
        this.votingPersistWorker = votingPersistWorker;
    }

    public final Observable<PromoVotingResultResponse> getVotingResultSync(long votingId) {
        return votingApiWorker.getVotingResult(votingId);
    }

    public final <T extends PromoVotingResponse> Observable<T> getVotingResponseSync(String votingName, Class<T> tClass) {
        // Copying votingName onto the response's voting lets later setVoteId and addVoteId calls
        // build their storage key from that PromoVoting.
        return votingApiWorker.getVotingResponse(votingName, tClass).map(t -> setVotingName(votingName, t));
    }

    public final Observable<ResponseBody> doVotingSync(long votingId, long returnedId) {
        return votingApiWorker.doVoting(votingId, returnedId);
    }

    /**
     * The first argument becomes the stored vote id; the storage key comes from promoVoting's name
     * and id.
     */
    public final void setVoteId(long votingId, PromoVoting promoVoting, long timeToInvalidate) {
        votingPersistWorker.setVoteId(votingId, promoVoting.getVotingName(), promoVoting.getId(), timeToInvalidate);
    }

    public final void addVoteIdWithTimeReset(long voteId, PromoVoting promoVoting, long timeToInvalidate) {
        votingPersistWorker.addVoteIdWithTimeReset(voteId, promoVoting.getVotingName(), promoVoting.getId(), timeToInvalidate);
    }

    public final void addVoteId(long voteId, PromoVoting promoVoting, long timeToInvalidate) {
        votingPersistWorker.addVoteId(voteId, promoVoting.getVotingName(), promoVoting.getId(), timeToInvalidate);
    }

    public final void clearCache() {
        // Any exception from the worker, such as one raised while reading the config, is
        // swallowed, so callers never see a failure and deletions already made stay in effect.
        try {
            votingPersistWorker.clearCache();
        } catch (Exception e) {

        }
    }

    private <T extends PromoVotingResponse> T setVotingName(String votingName, T promoVotingResponse) {
        // Mutates and returns the same instance, which lets it serve directly as the map function.
        promoVotingResponse.getVoting().setVotingName(votingName);
        return promoVotingResponse;
    }

}
