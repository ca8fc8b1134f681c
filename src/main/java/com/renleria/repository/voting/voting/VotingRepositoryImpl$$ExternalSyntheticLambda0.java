/*
 * RxJava Function that serves two unrelated callbacks from one class: apply branches on
 * $r8$classId, and f$0 holds the object the chosen branch needs.
 */
package com.renleria.repository.voting.voting;

import com.renleria.tntclub.domain.voting.models.VotingResponse;
import com.renleria.tntclub.screens.secret_feed_promo.domain.FeedSecretInteractor;

import io.reactivex.functions.Function;

import kotlin.Triple;

public final /* synthetic */ class VotingRepositoryImpl$$ExternalSyntheticLambda0 implements Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ VotingRepositoryImpl$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            // With id 0, f$0 is a VotingRepositoryImpl; the response is saved to the persist cache
            // and then passed on unchanged.
            case 0:
                {
                    VotingResponse votingResponse = (VotingResponse) obj;
                    VotingRepositoryImpl.$r8$lambda$UvHQ7Ya_zCMHahresTAWqC5tHqw((VotingRepositoryImpl) this.f$0, votingResponse);
                    return votingResponse;
                }
            // Any other id passes f$0 and the Triple to a FeedSecretInteractor helper and returns
            // that helper's result.
            default:
                return FeedSecretInteractor.$r8$lambda$d4GusrUjy5D5vWOPnvtIRlkpWEM((FeedSecretInteractor) this.f$0, (Triple) obj);
        }
    }
}
