/*
 * Stateless quiz result row; the base model gets the QUIZ_RESULT_TEXT type, the post and an id
 * made from the post.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.quiz;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The result text of a finished quiz.
 */
public class FeedQuizResultTextModel extends BaseFeedViewModel {

    public FeedQuizResultTextModel(MainFeedPost post) {
        // The id is the post id plus "_QuizResult", with no quiz or question part.
        super(FeedViewModelType.QUIZ_RESULT_TEXT, post.getId() + "_QuizResult", post);
    }
}
