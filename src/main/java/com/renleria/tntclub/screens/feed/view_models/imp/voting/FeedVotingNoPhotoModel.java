/*
 * Text-only voting option row that passes its arguments to FeedVotingOptionModel with the
 * VOTING_NO_PHOTO type and adds nothing.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.voting;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * A voting option without an image.
 */
public class FeedVotingNoPhotoModel extends FeedVotingOptionModel {

    public FeedVotingNoPhotoModel(int optionIndex, int dividerPosition, MainFeedPost post) {
        // optionIndex must be a valid index into post.getVoting().getOptions(), because the parent
        // constructor looks the option up there.
        super(FeedViewModelType.VOTING_NO_PHOTO, optionIndex, dividerPosition, post);
    }
}
