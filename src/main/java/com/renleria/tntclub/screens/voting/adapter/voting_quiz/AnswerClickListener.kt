package com.renleria.tntclub.screens.voting.adapter.voting_quiz

import android.view.View
import com.renleria.tntclub.screens.feed.FeedEvents
import org.greenrobot.eventbus.EventBus

/**
 * A tap on an answer of a quiz voting: the screen showing the feed sends the vote.
 */
class AnswerClickListener(private val answer: FeedQuizAnswer) : View.OnClickListener {
    override fun onClick(view: View) {
        EventBus.getDefault().post(
            FeedEvents.OnVotingQuizClickEvent(answer.baseFeedViewModel.apiPost.voting, answer.votingOption)
        )
    }
}
