/*
 * A plain, non-Parcelable holder for an optional additional vote id and the chosen option ids.
 */
package com.renleria.tntclub.domain.voting.models

data class VotingResults(
    val additionalVoteId: Long? = null,
    val votedOptionIds: List<Long> = emptyList()
)
