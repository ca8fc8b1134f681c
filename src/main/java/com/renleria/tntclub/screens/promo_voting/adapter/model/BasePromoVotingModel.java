package com.renleria.tntclub.screens.promo_voting.adapter.model;

/** A row of a promo voting list: its view type, a stable id and the image it shows. */
public abstract class BasePromoVotingModel {

    private final PromoVotingViewType type;
    private final String id;

    protected BasePromoVotingModel(PromoVotingViewType type, String id) {
        this.type = type;
        this.id = id;
    }

    public final PromoVotingViewType getType() {
        return type;
    }

    public final String getId() {
        return id;
    }

    public abstract String getImageId();
}
