package com.renleria.tntclub.screens.feed.view_models.imp.footer;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The like footer of a post whose comments are off.
 */
public class FeedLikeFooterModel extends BaseFeedViewModel {

    public FeedLikeFooterModel(MainFeedPost post) {
        super(FeedViewModelType.LIKE_FOOTER, post.getId() + "_Footer", post);
    }
}
