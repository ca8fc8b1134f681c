/*
 * Feed row showing one quiz question. It holds the question as given and is keyed by the post and
 * question ids.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.quiz;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestion;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * The text of a quiz question.
 */
public class FeedQuizQuestionTextModel extends BaseFeedViewModel {

    private final MainFeedQuizQuestion question;

    public FeedQuizQuestionTextModel(MainFeedPost post, MainFeedQuizQuestion question) {
        // Gives "postId_Question_questionId". Answer rows of the same question start with this
        // same text but add "_Answer_...", so their ids still differ from this one.
        super(FeedViewModelType.QUIZ_QUESTION_TEXT, post.getId() + "_Question_" + question.getId(), post);
        this.question = question;
    }

    public MainFeedQuizQuestion getQuestion() {
        return question;
    }
}
