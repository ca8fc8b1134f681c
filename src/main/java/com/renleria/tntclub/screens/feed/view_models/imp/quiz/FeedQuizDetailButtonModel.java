/*
 * Quiz button row with no state beyond the base model: the QUIZ_DETAIL_BUTTON type, the post, and
 * an id built from the post.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.quiz;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The button that opens the quiz in the post detail.
 */
public class FeedQuizDetailButtonModel extends BaseFeedViewModel {

    public FeedQuizDetailButtonModel(MainFeedPost post) {
        // The id depends only on the post, so two such rows for one post would share it.
        super(FeedViewModelType.QUIZ_DETAIL_BUTTON, post.getId() + "_QuizDetail", post);
    }
}
