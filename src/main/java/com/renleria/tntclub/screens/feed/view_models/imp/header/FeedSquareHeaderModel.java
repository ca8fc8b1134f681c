package com.renleria.tntclub.screens.feed.view_models.imp.header;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The author line of a partner post, laid out as the round header.
 */
public class FeedSquareHeaderModel extends FeedRoundHeaderModel {

    public FeedSquareHeaderModel(MainFeedPost post) {
        super(FeedViewModelType.SQUARE_HEADER, post);
    }
}
