/*
 * Feed row for one quiz answer. It holds the answer option and its question, both fixed at
 * construction, and a loading flag that callers change through setLoading and read through
 * isLoading.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.quiz;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestion;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestionAnswerOption;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * One answer of a quiz question; loading while the answer is being sent.
 */
public class FeedQuizAnswerOptionModel extends BaseFeedViewModel {

    private final MainFeedQuizQuestionAnswerOption answerOption;
    private final MainFeedQuizQuestion quizQuestion;
    /**
     * Starts false by Java default, and nothing in this class resets it, so whoever sets it to
     * true must also set it back.
     */
    private boolean loading;

    public FeedQuizAnswerOptionModel(MainFeedPost post, MainFeedQuizQuestionAnswerOption answerOption, MainFeedQuizQuestion quizQuestion) {
        // The id joins the post, question and option ids. For example, post 7, question 3 and
        // option 12 give "7_Question_3_Answer_12", so answers of different questions never share
        // an id. Post, quizQuestion or answerOption being null throws here.
        super(FeedViewModelType.QUIZ_ANSWER_OPTION, post.getId() + "_Question_" + quizQuestion.getId() + "_Answer_" + answerOption.getId(), post);
        this.answerOption = answerOption;
        this.quizQuestion = quizQuestion;
    }

    public MainFeedQuizQuestionAnswerOption getAnswerOption() {
        return answerOption;
    }

    public MainFeedQuizQuestion getQuizQuestion() {
        return quizQuestion;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
