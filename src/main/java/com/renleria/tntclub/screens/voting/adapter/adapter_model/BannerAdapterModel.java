/*
 * A banner row whose preload image is the banner's image and whose stable id is fixed, distinct
 * from the blank row's -101.
 */
package com.renleria.tntclub.screens.voting.adapter.adapter_model;

import com.renleria.tntclub.domain.voting.models.Banner;

/** The banner row of the voting list. */
public final class BannerAdapterModel extends VotingAdapterModel {

    private final Banner banner;

    public BannerAdapterModel(Banner banner) {
        super(VotingViewType.BANNER_TYPE);
        this.banner = banner;
    }

    public Banner getBanner() {
        return banner;
    }

    @Override
    public String getImageId() {
        return banner.getImage();
    }

    @Override
    public long getItemId() {
        // Constant, so the banner row keeps one identity across updates.
        return -103;
    }
}
