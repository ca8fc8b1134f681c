package com.renleria.tntclub.screens.voting;

import com.renleria.tntclub.domain.voting.models.VotingOption;

/** EventBus events of the voting screen. */
public final class VotingEvents {

    private VotingEvents() {
    }

    /** The vote button of an option was clicked. */
    public static final class OnVotingClickEvent {
        public final VotingOption votingOption;

        public OnVotingClickEvent(VotingOption votingOption) {
            this.votingOption = votingOption;
        }
    }
}
