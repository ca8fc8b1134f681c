package com.renleria.tntclub.screens.feed.view_models.imp.quiz;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * A line between quiz questions (id of the question below, or of the quiz at the end).
 */
public class FeedQuizSeparatorModel extends BaseFeedViewModel {

    public FeedQuizSeparatorModel(MainFeedPost post, long id) {
        super(FeedViewModelType.QUIZ_SEPARATOR, post.getId() + "_QuizSeparator_" + id, post);
    }
}
