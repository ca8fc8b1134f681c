package com.renleria.tntclub.screens.feed.view_models.imp.comments;

import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The row shown in place of the comments when they failed to load.
 */
public class FeedLoadingCommentsErrorModel extends BaseFeedViewModel {

    private final Throwable error;

    public FeedLoadingCommentsErrorModel(Throwable error) {
        super(FeedViewModelType.LOADING_COMMENTS_ERROR, "FeedLoadingCommentsErrorModel", null);
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
