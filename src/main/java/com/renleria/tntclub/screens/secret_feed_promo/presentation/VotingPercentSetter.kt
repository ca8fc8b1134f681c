/*
 * Mapping step that copies a VotingPercent's percent onto the voting option sharing its id, then
 * passes the VotingPercent on.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingPercent

import io.reactivex.functions.Function

class VotingPercentSetter (private val voting: MainFeedVoting) : Function<Any, Any> {
    override fun apply(p1: Any): Any {
        val apply: VotingPercent = p1 as VotingPercent
        // Options without a matching id keep their percent.
        voting.options!!.forEach { votingOption ->
            if (apply.id == votingOption.id) votingOption.percent = apply.percent
        }
        return apply
    }

}
