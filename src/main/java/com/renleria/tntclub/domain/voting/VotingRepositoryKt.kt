/*
 * Declares the voting data operations that the interactor depends on: reading a voting by key from
 * the network or the cache, sending a vote, fetching poll results, and recording voted option ids
 * with a timeout.
 */
package com.renleria.tntclub.domain.voting

import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.domain.voting.models.VotingResultResponse
import okhttp3.ResponseBody
import java.io.IOException

interface VotingRepositoryKt {

    suspend fun getVotingResponseSync(votingKey: String): VotingResponse?

    suspend fun getVotingResponseFromCache(votingKey: String): VotingResponse?

    suspend fun doVotingSync(pollId: Long, optionId: Long): ResponseBody?

    @Throws(IOException::class)
    suspend fun getVotingResultSync(pollId: Long): VotingResultResponse?

    fun setVoteId(voteId: Long, voting: Voting, timeout: Long)

    /**
     * The interactor calls this for polls that allow many votes and calls setVoteId for the
     * others.
     */
    fun addVoteId(voteId: Long, voting: Voting, timeout: Long)
}
