package com.renleria.tntclub.screens.promo_voting;

import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;

/** EventBus events of the promo voting screens. */
public final class PromoVotingEvents {

    private PromoVotingEvents() {
    }

    /** The vote button of an option was clicked. */
    public static final class OnPromoVotingClickEvent {
        private final PromoVotingOption votingOption;

        public OnPromoVotingClickEvent(PromoVotingOption votingOption) {
            this.votingOption = votingOption;
        }

        public PromoVotingOption getVotingOption() {
            return votingOption;
        }
    }
}
