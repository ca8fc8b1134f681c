package com.renleria.tntclub.screens.voting.adapter.adapter_model;

import com.renleria.tntclub.domain.voting.models.VotingOption;

/** An option shown without vote or result (status NOTHING or FINISH). */
public final class VotingNothingAdapterModel extends VotingOptionAdapterModelAbs {

    public VotingNothingAdapterModel(VotingOption votingOption) {
        super(VotingViewType.VOTING_NOTHING_TYPE, votingOption);
    }
}
