/*
 * Wraps Dance2018Api calls, taking the auth token from RegistrationRepository and filling in
 * defaults for missing inputs.
 */
package com.renleria.repository.tanci2018

import com.renleria.tntclub.domain.dance2018.models.RulesJson
import com.renleria.tntclub.domain.dance2018.models.VotingOptions
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
class Dance2018ApiWorker(private val dance2018Api: Dance2018Api,
                         private val registrationRepository: RegistrationRepository) {

    fun fetchVotingOptions(votingId: Int): Single<VotingOptions> {
        val token = registrationRepository.token

        // If there is no token, no request is made and an empty VotingOptions is emitted instead.
        return token?.let { dance2018Api.getVoteGet(it, votingId) }
                ?: Single.just(VotingOptions())
    }

    /**
     * A null URL falls back to a fixed default path segment.
     */
    fun fetchRulesJson(rulesUrl: String?): Single<RulesJson> {
        return dance2018Api.getRulesJson(rulesUrl ?: "dance5_rules")
    }
}
