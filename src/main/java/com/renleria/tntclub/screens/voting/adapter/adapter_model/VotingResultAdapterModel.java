/*
 * A voting-option row of the result view type; it adds nothing to its base class.
 */
package com.renleria.tntclub.screens.voting.adapter.adapter_model;

import com.renleria.tntclub.domain.voting.models.VotingOption;

/** An option with its result (status RESULTS). */
public final class VotingResultAdapterModel extends VotingOptionAdapterModelAbs {

    public VotingResultAdapterModel(VotingOption votingOption) {
        super(VotingViewType.VOTING_RESULT_TYPE, votingOption);
    }
}
