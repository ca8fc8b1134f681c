/*
 * The empty-comments placeholder has no post and a fixed id, so one such row per list keeps the
 * ids unique.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.comments;

import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The placeholder of a post without comments.
 */
public class FeedNoCommentsModel extends BaseFeedViewModel {

    public FeedNoCommentsModel() {
        super(FeedViewModelType.NO_COMMENTS, "FeedNoCommentsModel", null);
    }
}
