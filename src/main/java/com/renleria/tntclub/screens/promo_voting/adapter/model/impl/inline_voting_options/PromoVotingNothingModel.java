/*
 * A promo voting list row for an option shown with neither a vote button nor a result; it only
 * fixes the view type and leaves the option and voting to the option base class.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.model.impl.inline_voting_options;

import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingOptionModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.PromoVotingViewType;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;

/** An option shown without vote or result (status NOTHING or FINISH). */
public final class PromoVotingNothingModel extends BasePromoVotingOptionModel {

    public PromoVotingNothingModel(PromoVotingOption option, PromoVoting voting) {
        // The adapters take this type's ordinal as the row's view type.
        super(PromoVotingViewType.VOTING_NOTHING_TYPE, option, voting);
    }
}
