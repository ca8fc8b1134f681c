/*
 * Three title strings: not started, already voted and able to vote.
 */
package com.renleria.tntclub.domain.bonusvoting.entity.config_items

data class TitleVariants(
    val notStart: String,
    val isVoted: String,
    val canVoted: String
)
