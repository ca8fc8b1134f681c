/*
 * Row model for a promo banner, whose image id is the banner's image, or null when no banner is
 * held.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.model.impl;

import com.renleria.tntclub.screens.promo_voting.repository.model.PromoBanner;
import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingModel;

public final class BannerPromoVotingModel extends BasePromoVotingModel {

    private PromoBanner banner;

    public PromoBanner getBanner() {
        return banner;
    }

    protected BannerPromoVotingModel() {
        super(null, null);
    }

    @Override
    public String getImageId() {
        return banner == null ? null : banner.getImage();
    }
}
