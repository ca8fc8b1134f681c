/*
 * Carries the detail-screen footer of a post. Its id, for example "42_Footer", matches the ids of
 * the other footer models, so each post can hold only one footer in a list.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.footer;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The footer of a post in its detail screen.
 */
public class FeedLikeDetailFooterModel extends BaseFeedViewModel {

    public FeedLikeDetailFooterModel(MainFeedPost post) {
        super(FeedViewModelType.LIKE_DETAIL_FOOTER, post.getId() + "_Footer", post);
    }
}
