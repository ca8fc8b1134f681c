/*
 * Retry handler for an error alert. Pressing update calls the presenter's doQuizAnswer again with
 * the question, chosen option, original start time and answers array that were captured when the
 * listener was built.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestion
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestionAnswerOption
import com.renleria.tntclub.ui.ErrorAlert

class QuizAnswerRetryListener(private val presenter: FeedSecretPresenter, private val question: MainFeedQuizQuestion, private val option: MainFeedQuizQuestionAnswerOption, private val startTime: Long, private val answers: IntArray) : ErrorAlert.OnUpdateClickListener {
    override fun onUpdateClick() {
        presenter.doQuizAnswer(question,option,startTime, answers)
    }

}
