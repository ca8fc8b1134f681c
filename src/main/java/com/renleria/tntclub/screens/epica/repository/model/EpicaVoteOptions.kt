/*
 * Wraps the single voting entry that forms the vote options part.
 */
package com.renleria.tntclub.screens.epica.repository.model

data class EpicaVoteOptions(
    val voting: EpicaVoting
)
