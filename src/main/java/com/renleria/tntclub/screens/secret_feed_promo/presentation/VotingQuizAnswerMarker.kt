/*
 * Mapping step applied to a quiz vote response. It closes voting, marks the chosen option as
 * checked, stores the response message as the voting's quiz answer text, and then passes the
 * response on.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingQuizResponse
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption

import io.reactivex.functions.Function

class VotingQuizAnswerMarker(private val voting: MainFeedVoting, private val option: MainFeedVotingOption) : Function<Any, Any> {
    override fun apply(p1: Any): Any {
        val voteRes: DoVotingQuizResponse = p1 as DoVotingQuizResponse
        voting.canVote = false
        option.isChecked = true
        voting.wrightQuizAnswer = voteRes.message
        return voteRes
    }

}
