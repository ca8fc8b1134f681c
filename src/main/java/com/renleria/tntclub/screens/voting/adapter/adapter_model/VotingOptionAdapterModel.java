/*
 * A voting-option row that also carries its Voting, so the row can read voting-wide fields as well
 * as the option's own.
 */
package com.renleria.tntclub.screens.voting.adapter.adapter_model;

import com.renleria.tntclub.domain.voting.models.Voting;
import com.renleria.tntclub.domain.voting.models.VotingOption;

/** An option that can be voted for, with its voting. */
public final class VotingOptionAdapterModel extends VotingOptionAdapterModelAbs {

    /**
     * Passed in at construction and never replaced.
     */
    private final Voting voting;

    public VotingOptionAdapterModel(VotingOption votingOption, Voting voting) {
        super(VotingViewType.VOTING_OPTION_TYPE, votingOption);
        this.voting = voting;
    }

    public Voting getVoting() {
        return voting;
    }
}
