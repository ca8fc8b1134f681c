/*
 * Retry handler for an error alert. Pressing update runs the presenter's doVoting again with the
 * voting and option captured when the listener was built.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption
import com.renleria.tntclub.ui.ErrorAlert

class VotingRetryListener(private val presenter: FeedSecretPresenter, private val voting: MainFeedVoting, private val option: MainFeedVotingOption) : ErrorAlert.OnUpdateClickListener {
    override fun onUpdateClick() {
        presenter.doVoting(voting,option)
    }

}
