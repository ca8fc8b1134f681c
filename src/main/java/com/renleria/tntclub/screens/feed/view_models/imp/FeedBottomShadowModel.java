/*
 * Marks the end of a post's rows. Its id, for example "42_BottomShadow" for post 42, keeps it
 * distinct from the same post's header, text and footer rows.
 */
package com.renleria.tntclub.screens.feed.view_models.imp;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The shadow under the last row of a post.
 */
public class FeedBottomShadowModel extends BaseFeedViewModel {

    public FeedBottomShadowModel(MainFeedPost post) {
        super(FeedViewModelType.BOTTOM_SHADOW, post.getId() + "_BottomShadow", post);
    }
}
