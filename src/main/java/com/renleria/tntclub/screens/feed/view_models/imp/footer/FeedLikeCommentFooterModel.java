package com.renleria.tntclub.screens.feed.view_models.imp.footer;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The like and comment footer of a post in the feed.
 */
public class FeedLikeCommentFooterModel extends BaseFeedViewModel {

    public FeedLikeCommentFooterModel(MainFeedPost post) {
        super(FeedViewModelType.LIKE_COMMENT_FOOTER, post.getId() + "_Footer", post);
    }
}
