package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption
import com.renleria.tntclub.ui.ErrorAlert

class QuizVotingRetryListener(private val presenter: FeedSecretPresenter, private val voting: MainFeedVoting, private val option: MainFeedVotingOption) : ErrorAlert.OnUpdateClickListener {
    /**
     * A retry runs the quiz vote again through the presenter, using the same voting
     * and option.
     */
    override fun onUpdateClick() {
        presenter.doQuizVoting(voting, option)
    }

}
