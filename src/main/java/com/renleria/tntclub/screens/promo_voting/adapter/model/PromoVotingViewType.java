package com.renleria.tntclub.screens.promo_voting.adapter.model;

/** The row types of a promo voting list; the adapters use their ordinals as view types. */
public enum PromoVotingViewType {
    EMPTY_TYPE,
    HEADER_TYPE,
    BANNER_TYPE,
    VOTING_OPTION_TYPE,
    VOTING_RESULT_TYPE,
    VOTING_NOTHING_TYPE,
    VOTING_COACH_TYPE,
    VOTING_EMPTY_TYPE
}
