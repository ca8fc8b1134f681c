package com.renleria.tntclub.screens.feed.view_models.imp.header;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The project banner over a post; the image view loads it itself.
 */
public class FeedProjectHeaderModel extends BaseFeedViewModel {

    public FeedProjectHeaderModel(MainFeedPost post) {
        super(FeedViewModelType.PROJECT_HEADER, post.getId() + "_Header", post);
    }
}
