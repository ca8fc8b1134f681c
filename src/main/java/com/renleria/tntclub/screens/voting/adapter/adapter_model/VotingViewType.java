package com.renleria.tntclub.screens.voting.adapter.adapter_model;

/** The row types of the voting list; VotingAdapter uses their ordinals as view types. */
public enum VotingViewType {
    EMPTY_TYPE,
    HEADER_TYPE,
    BANNER_TYPE,
    VOTING_OPTION_TYPE,
    VOTING_RESULT_TYPE,
    VOTING_NOTHING_TYPE
}
