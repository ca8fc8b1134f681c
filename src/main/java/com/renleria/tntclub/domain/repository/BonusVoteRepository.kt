package com.renleria.tntclub.domain.repository

import com.renleria.tntclub.domain.bonusvoting.entity.config_items.ConfigFields
import io.reactivex.Single

/**
 * Loads the ConfigFields for a single bonus vote, selected by id.
 */
interface BonusVoteRepository {
    fun getConfigFields(id: String): Single<ConfigFields>
}
