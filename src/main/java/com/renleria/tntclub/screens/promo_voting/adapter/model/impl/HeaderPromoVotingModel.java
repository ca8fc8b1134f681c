/*
 * Header row model of the header view type; it holds a voting and a banner from the repository
 * models and uses the voting's image as the row's image id.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.model.impl;

import com.renleria.tntclub.screens.promo_voting.repository.model.PromoBanner;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.PromoVotingViewType;

public class HeaderPromoVotingModel extends BasePromoVotingModel {

    /**
     * These fields are set only by the constructor, and the getters return the same references.
     */
    private PromoVoting voting;
    private PromoBanner banner;

    /**
     * voting may be null, and getImageId then returns null; banner is stored as given.
     */
    public HeaderPromoVotingModel(PromoVoting voting, PromoBanner banner) {
        super(PromoVotingViewType.HEADER_TYPE, "HeaderPromoVotingModel");
        this.voting = voting;
        this.banner = banner;
    }

    public PromoVoting getVoting() {
        return voting;
    }

    public PromoBanner getBanner() {
        return banner;
    }

    @Override
    public String getImageId() {
        // The null check avoids a NullPointerException when voting is missing; the banner is never
        // consulted for the image id, even when it is present.
        return voting == null ? null : voting.getImage();
    }
}
