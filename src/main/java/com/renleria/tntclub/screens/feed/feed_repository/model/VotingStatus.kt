/*
 * Gives each voting a status. VoteAndResult is both a Vote and a Result, while the companions Vote
 * and Result stand for the single states.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model

sealed interface VotingStatus {

    /**
     * Статус голосования
     */
    sealed interface Vote : VotingStatus {

        companion object : Vote
    }

    /**
     * Статус результатов голосования
     */
    sealed interface Result : VotingStatus {

        companion object : Result
    }

    object VoteAndResult : Vote, Result

    object Quiz : VotingStatus
}
