/*
 * Implements the voting repository by running Retrofit calls synchronously. It keeps fetched
 * votings and cast vote ids in a persistence worker. Fetched responses are stamped with the
 * requested name and cached, so getVotingResponseFromCache can later return what
 * getVotingResponseSync stored.
 */
package com.renleria.repository.voting.voting

import com.renleria.repository.voting.voting.api.VotingApiWorker
import com.renleria.tntclub.domain.voting.VotingRepositoryKt
import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.domain.voting.models.VotingResultResponse
import java.io.IOException
import okhttp3.ResponseBody

class VotingRepositoryKtImpl(
    private val votingApiWorker: VotingApiWorker,
    private val votingPersistWorker: VotingPersistWorker
) : VotingRepositoryKt {

    override suspend fun getVotingResponseSync(votingName: String): VotingResponse? {
        // execute() blocks the thread of the calling coroutine. A non-2xx response gives a null
        // body, so nothing is cached and null is returned.
        return votingApiWorker.getVotingResponseCall(votingName).execute().body()?.apply {

            this.votingName = votingName
            // The name is set on both the response and its nested voting before the response is
            // cached.
            this.voting.votingName = votingName

            votingPersistWorker.putVotingResponse(this)
        }
    }

    override suspend fun getVotingResponseFromCache(votingName: String): VotingResponse? {
        return votingPersistWorker.getVotingResponse(votingName)
    }

    override suspend fun doVotingSync(votingId: Long, optionId: Long): ResponseBody? {
        return votingApiWorker.doVotingCall(votingId, optionId).execute().body()
    }

    @Throws(IOException::class)
    override suspend fun getVotingResultSync(votingId: Long): VotingResultResponse? {
        return votingApiWorker.getVotingResultCall(votingId).execute().body()
    }

    override fun addVoteId(voteId: Long, voting: Voting, votingRetryTime: Long) {
        val (votingName, id) = voting.getVotingNameAndId()
        votingPersistWorker.addVoteId(voteId, votingName, id, votingRetryTime)
    }

    override fun setVoteId(voteId: Long, voting: Voting, votingRetryTime: Long) {
        val (votingName, id) = voting.getVotingNameAndId()
        votingPersistWorker.setVoteId(voteId, votingName, id, votingRetryTime)
    }

    /**
     * Extension lambda that addVoteId and setVoteId use to pass the voting's name and id to the
     * persist worker.
     */
    private val getVotingNameAndId: Voting.() -> Pair<String, Long> = {
        Pair(this.votingName, this.id)
    }
}
