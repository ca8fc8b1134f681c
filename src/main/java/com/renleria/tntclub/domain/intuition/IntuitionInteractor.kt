/*
 * Gathers what intuition voting needs: token presence, the configured WebSocket URL, the session
 * string and calls to the voting repository. The voting methods suspend, so they must be called
 * from a coroutine.
 */
package com.renleria.tntclub.domain.intuition

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.voting.VotingRepositoryKt
import timber.log.Timber

class IntuitionInteractor(
        private val configRepository: ConfigRepository,
        private val registrationRepository: RegistrationRepository,
        private val votingRepository: VotingRepositoryKt
) {

    fun hasToken() = registrationRepository.hasToken()

    fun getWebSocketUrl() = configRepository.getConfig().webSocketUrl

    /**
     * A null session becomes an empty string.
     */
    fun getDiSession() = registrationRepository.dSession ?: ""

    /**
     * Without a token this returns null and makes no call; any exception is logged and also yields
     * null.
     */
    suspend fun getIdsOfVotedOptions(epicaId: Long) = try {
        if (hasToken()) votingRepository.getVotingResultSync(epicaId)
        else null
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    suspend fun doVoting(epicaId: Long, votingId: Long) = votingRepository.doVotingSync(epicaId, votingId)

    suspend fun fetchVotingData(token: String) = votingRepository.getVotingResponseSync(token)

}
