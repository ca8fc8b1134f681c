package com.renleria.tntclub.screens.voting.adapter.view_holder;

/** An option row that animates its button on the next bind when the loading state changes. */
public interface AnimatableVotingOption {
    void setAnimateLoading();
}
