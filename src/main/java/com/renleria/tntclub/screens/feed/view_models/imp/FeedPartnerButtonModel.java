/*
 * Gives a partner post its own button row. The id joins the post id and "_PartnerButton", for
 * example "42_PartnerButton", so it stays apart from the post's other rows.
 */
package com.renleria.tntclub.screens.feed.view_models.imp;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The button of a partner post, which opens its link.
 */
public class FeedPartnerButtonModel extends BaseFeedViewModel {

    public FeedPartnerButtonModel(MainFeedPost post) {
        super(FeedViewModelType.PARTNER_BUTTON, post.getId() + "_PartnerButton", post);
    }
}
