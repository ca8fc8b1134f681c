package com.renleria.tntclub.screens.promo_voting.adapter.view_holder;

/** An option row that animates its button on the next bind when the loading state changes. */
public interface AnimatablePromoVotingOption {
    void setAnimateLoading();
}
