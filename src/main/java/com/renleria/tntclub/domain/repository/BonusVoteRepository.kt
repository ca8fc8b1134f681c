package com.renleria.tntclub.domain.repository

import com.renleria.tntclub.domain.bonusvoting.entity.Voting
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.ConfigFields
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Loads the ConfigFields for a single bonus vote, selected by id.
 */
interface BonusVoteRepository {
    fun getConfigFields(id: String): Single<ConfigFields>

    /** The config that was loaded last, if any. */
    fun getCachedConfigFields(): ConfigFields?

    /** The voting and its participants, with the team names and colours of [fields]. */
    fun getVoting(fields: ConfigFields): Single<Voting>

    /** The option that the user voted for in the voting, -1 if none. */
    fun getVotedOptionId(token: String, votingId: Int): Single<Int>

    fun doVote(token: String, votingId: Int, optionId: Int): Completable

    /** The voting for which a fitting code was scanned, 0 if none. */
    fun getScanId(): Int

    fun saveScanId(votingId: Int)
}
