package com.renleria.tntclub.screens.feed.view_models.imp.comments;

import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The "earlier comments" row above the comments; loading while a page is fetched.
 */
public class FeedCommentLoadMoreModel extends BaseFeedViewModel {

    private boolean loading;

    public FeedCommentLoadMoreModel() {
        super(FeedViewModelType.COMMENT_LOAD_MORE, "FeedCommentLoadMoreModel", null);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
