/*
 * Describes one voting by id, nullable status and options reusing the promo voting option model.
 */
package com.renleria.tntclub.screens.epica.repository.model

import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption

data class EpicaVoting(
    val id: Long,
    val status: EpicaStatus?,
    val options: List<PromoVotingOption>
)
