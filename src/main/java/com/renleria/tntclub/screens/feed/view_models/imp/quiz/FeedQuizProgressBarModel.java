/*
 * Quiz progress bar row that keeps the position passed in and returns it unchanged from
 * getCurrentPosition.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.quiz;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The progress bar of a quiz; currentPosition is the 1-based current question, -1 for none.
 */
public class FeedQuizProgressBarModel extends BaseFeedViewModel {

    private final int currentPosition;

    public FeedQuizProgressBarModel(MainFeedPost post, int currentPosition, long quizId) {
        // quizId only goes into the id and is not stored. For example, post 7 and quiz 2 give
        // "7_QuizProgress_2".
        super(FeedViewModelType.QUIZ_PROGRESS_BAR, post.getId() + "_QuizProgress_" + quizId, post);
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
