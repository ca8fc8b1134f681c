/*
 * A votable option row of a promo voting list; it fixes VOTING_OPTION_TYPE and hands the option
 * and voting to the option base class.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.model.impl.inline_voting_options;

import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingOptionModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.PromoVotingViewType;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;

/** An option that can be voted for. */
public final class PromoVotingOptionModel extends BasePromoVotingOptionModel {

    /**
     * Takes the voting first, unlike the other option rows; the super call puts them back in the
     * base class's option, voting order.
     */
    public PromoVotingOptionModel(PromoVoting voting, PromoVotingOption option) {
        super(PromoVotingViewType.VOTING_OPTION_TYPE, option, voting);
    }
}
