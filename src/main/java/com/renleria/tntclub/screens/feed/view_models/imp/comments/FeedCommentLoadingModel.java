/*
 * Stands for the spinner with no post and a fixed id, so a list can hold at most one such row
 * while keeping its ids unique.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.comments;

import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The spinner shown while the first comments load.
 */
public class FeedCommentLoadingModel extends BaseFeedViewModel {

    public FeedCommentLoadingModel() {
        super(FeedViewModelType.COMMENT_LOADING, "FeedCommentLoadingModel", null);
    }
}
