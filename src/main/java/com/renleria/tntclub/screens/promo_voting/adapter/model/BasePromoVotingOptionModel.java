/*
 * Base row model for one voting option, holding the option, its parent voting and two flags the
 * adapter sets: whether the row is the last one and whether a vote is loading.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.model;

import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;

public abstract class BasePromoVotingOptionModel extends BasePromoVotingModel {

    private PromoVotingOption votingOption;
    private PromoVoting voting;
    private boolean isLast;

    private boolean isLoading;

    public PromoVoting getVoting() {
        return voting;
    }

    public BasePromoVotingOptionModel(PromoVotingViewType type, PromoVotingOption option, PromoVoting voting) {
        // The option is dereferenced here, so it must not be null; an option id of 42 gives the
        // row id "42_VotingOption".
        super(type, option.getId() + "_VotingOption");
        this.votingOption = option;
        this.voting = voting;
    }

    @Override
    public String getImageId() {
        return votingOption == null ? null : votingOption.getImage();
    }

    public PromoVotingOption getVotingOption() {
        return votingOption;
    }

    public final void setLast(boolean last) {
        isLast = last;
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
    }

    public final boolean isLoading() {
        return isLoading;
    }
}
