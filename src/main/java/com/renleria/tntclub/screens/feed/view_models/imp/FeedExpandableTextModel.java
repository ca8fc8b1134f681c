/*
 * Renders a post's text as a row of its own, with an id such as "42_ExpandableText" for post 42,
 * so it differs from that post's other rows.
 */
package com.renleria.tntclub.screens.feed.view_models.imp;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The post text, collapsed in the feed.
 */
public class FeedExpandableTextModel extends BaseFeedViewModel {

    public FeedExpandableTextModel(MainFeedPost post) {
        super(FeedViewModelType.EXPANDABLE_TEXT, post.getId() + "_ExpandableText", post);
    }
}
