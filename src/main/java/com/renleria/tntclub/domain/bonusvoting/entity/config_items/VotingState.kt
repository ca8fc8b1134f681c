package com.renleria.tntclub.domain.bonusvoting.entity.config_items

import com.renleria.tntclub.domain.bonusvoting.entity.Participant

/**
 * Has no members and cannot be created directly; each state is a subclass: where the user stands
 * in the bonus vote, with the title and participants that the screen shows for it.
 */
abstract class VotingState {

    /** The voting is not open. */
    data class NotStarted(val title: String, val participants: List<Participant>) : VotingState()

    /** A code has to be scanned before voting; barcodes are the codes that fit. */
    data class CanScanBarCode(
        val id: Int,
        val barcodes: ArrayList<String>,
        val title: String,
        val buttonText: String,
        val participants: List<Participant>
    ) : VotingState()

    /** A code was scanned: the user picks a participant. */
    data class CanVoting(val id: Int, val title: String, val participants: List<Participant>) : VotingState()

    /** The user voted for [participant]. */
    data class Voted(val title: String, val participant: Participant) : VotingState()
}
