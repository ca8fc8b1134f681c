/*
 * Placeholder row model of the empty view type; it holds no data and reports no image id.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.model.impl;

import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.PromoVotingViewType;

public class EmptyPromoVotingModel extends BasePromoVotingModel {

    public EmptyPromoVotingModel() {
        // Every instance passes the same view type and fixed string to the base model.
        super(PromoVotingViewType.EMPTY_TYPE, "EmptyPromoVotingModel");
    }

    /**
     * Always null; this placeholder row has no image.
     */
    @Override
    public String getImageId() {
        return null;
    }
}
