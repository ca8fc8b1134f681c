/*
 * Holds one feed voting or quiz: its question, options, vote flags and the user's local choice. It
 * maps its raw status string to a VotingStatus.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model

import java.util.Locale

import org.parceler.Parcel

@Parcel
open class MainFeedVoting {

    var question: String? = null
        internal set
    var options: Array<MainFeedVotingOption>? = null
        internal set
    var id: Long = 0
        internal set
    internal var sorted: Boolean = false
    var wrightQuizAnswer: String? = null
    internal var canVote: Boolean? = null

    @JvmField
    internal var status: String? = null

    /** The option the user voted for in this session, 0 before a vote. */
    var selectedOptionId: Long = 0

    /** All votes of the voting: the sum of its options' vote counts. */
    val finalVotes: Int
        get() = options?.sumOf { it.voteCount } ?: 0

    /**
     * Throws when status is null; matching ignores case, so "results" gives Result, and any string
     * other than the three constants gives VoteAndResult.
     */
    fun getStatus(): VotingStatus =
        when (status!!.toUpperCase(Locale.ROOT)) {
            VOTE -> VotingStatus.Vote
            RESULTS -> VotingStatus.Result
            QUIZ -> VotingStatus.Quiz
            else -> VotingStatus.VoteAndResult
        }

    fun isSorted(): Boolean = sorted

    /**
     * When the canVote flag is missing, voting is allowed.
     */
    fun isCanVote(): Boolean {
        return if (canVote != null) {
            canVote!!
        } else {
            true
        }
    }

    fun setCanVote(canVote: Boolean) {
        this.canVote = canVote
    }

    companion object {
        const val VOTE = "VOTE"
        const val RESULTS = "RESULTS"
        const val QUIZ = "QUIZ"
    }
}
