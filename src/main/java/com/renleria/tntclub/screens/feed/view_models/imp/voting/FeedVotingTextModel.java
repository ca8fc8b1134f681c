/*
 * Voting text row with no fields of its own. It passes the VOTING_TEXT type, the post and the id
 * "postId_VotingText" to the base model.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.voting;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The text and question of a voting post.
 */
public class FeedVotingTextModel extends BaseFeedViewModel {

    public FeedVotingTextModel(MainFeedPost post) {
        // The id depends only on the post, so each post maps to one id for this row.
        super(FeedViewModelType.VOTING_TEXT, post.getId() + "_VotingText", post);
    }
}
