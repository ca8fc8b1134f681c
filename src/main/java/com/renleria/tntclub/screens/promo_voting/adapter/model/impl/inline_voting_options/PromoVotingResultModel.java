/*
 * An option row that shows the option's result; it fixes VOTING_RESULT_TYPE and leaves the option
 * and voting to the option base class.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.model.impl.inline_voting_options;

import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingOptionModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.PromoVotingViewType;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;

/** An option with its result (status RESULTS). */
public final class PromoVotingResultModel extends BasePromoVotingOptionModel {

    public PromoVotingResultModel(PromoVotingOption option, PromoVoting voting) {
        // Same argument order as the base class, so option and voting pass straight through.
        super(PromoVotingViewType.VOTING_RESULT_TYPE, option, voting);
    }
}
