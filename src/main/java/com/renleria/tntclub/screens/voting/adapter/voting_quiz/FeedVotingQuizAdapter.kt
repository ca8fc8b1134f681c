/*
 * Registers FeedVotingQuizDelegate under view type 233, the postType every FeedQuizAnswer reports.
 */
package com.renleria.tntclub.screens.voting.adapter.voting_quiz

import androidx.collection.set
import com.renleria.tntclub.base.view.adapter.PostAdapter

class FeedVotingQuizAdapter : PostAdapter() {
    init {
        delegates[233] = FeedVotingQuizDelegate()
    }
}
