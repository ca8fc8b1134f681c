/*
 * Carries the failure of the star's feed load into a row of the page, under the fixed id
 * "feedError".
 */
package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** Shown in place of the feed when it failed to load. */
public final class StarDetailFeedErrorModel extends BaseStarDetailViewModel {
    private final Throwable throwable;

    public StarDetailFeedErrorModel(Throwable throwable) {
        super("feedError", StarDetailViewTypes.FEED_ERROR);
        this.throwable = throwable;
    }

    /**
     * Returns the Throwable exactly as the constructor received it.
     */
    public Throwable getThrowable() {
        return throwable;
    }
}
