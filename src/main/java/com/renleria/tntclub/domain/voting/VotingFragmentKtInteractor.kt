/*
 * Connects a voting screen to the voting and registration repositories and forwards screen names
 * to analytics. doVote sends the vote, then reads the cached voting by key and records the chosen
 * option locally with a 60000 ms timeout. Result lookups go to the repository only when a token is
 * present.
 */
package com.renleria.tntclub.domain.voting

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Screen
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.domain.voting.models.VotingResultResponse
import timber.log.Timber

class VotingFragmentKtInteractor(
        private val votingRepository: VotingRepositoryKt,
        private val registrationRepository: RegistrationRepository,
        private val analytics: Analytics
) {

    suspend fun doVote(pollId: Long, optionId: Long, votingKey: String) {
        val voteResult = votingRepository.doVotingSync(pollId, optionId)
        // A null vote response ends the call before the cache is read, so nothing is recorded
        // locally.
        if (voteResult == null) return
        val votingResponse = votingRepository.getVotingResponseFromCache(votingKey) ?: return
        val voting = votingResponse.voting ?: return
        // Single-vote polls replace the stored option id, and multi-vote polls add it to the
        // others.
        if (!voting.isManyVotes) {
            votingRepository.setVoteId(optionId, voting, 60000L)
        } else {
            votingRepository.addVoteId(optionId, voting, 60000L)
        }
    }

    suspend fun getIdsOfVotedOptions(votingId: Long): VotingResultResponse? {
        return try {
            // Without a token, null is returned and no result request is made.
            if (registrationRepository.hasToken()) {
                return votingRepository.getVotingResultSync(votingId)
            } else {
                null
            }
        } catch (th: Exception) {
            // Any exception is logged and turned into null, so callers cannot tell a failure apart
            // from having no token.
            Timber.e(th)
            null
        }
    }

    fun sendScreen(screenName: String) {
        analytics.sendScreen(Screen(screenName))
    }

    suspend fun fetchVotingData(votingKey: String): VotingResponse? {
        return votingRepository.getVotingResponseSync(votingKey)
    }

    suspend fun fetchVotingDataFromCache(votingKey: String): VotingResponse? {
        return votingRepository.getVotingResponseFromCache(votingKey)
    }

    fun hasToken(): Boolean {
        return registrationRepository.hasToken()
    }
}
