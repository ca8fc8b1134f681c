/*
 * Wraps each DoVotingQuizResponse in a one-item Observable mapped through VotingQuizAnswerMarker.
 * The voting and option are therefore marked only when that inner Observable is subscribed, as
 * happens inside a flatMap.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingQuizResponse
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption

import io.reactivex.Observable
import io.reactivex.functions.Function

class VotingQuizAnswerDeferredMarker(private val voting: MainFeedVoting, private val option: MainFeedVotingOption) : Function<Any, Any> {
    override fun apply(p1: Any): Any {
        return Observable.just(
            p1 as DoVotingQuizResponse
        ).map(
            VotingQuizAnswerMarker(
                voting,option
            )
        )
    }
}
