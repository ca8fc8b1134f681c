package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** Shown in place of the feed when the star has no posts. */
public final class StarDetailNoFeedModel extends BaseStarDetailViewModel {
    public StarDetailNoFeedModel() {
        super("noFeed", StarDetailViewTypes.NO_FEED);
    }
}
