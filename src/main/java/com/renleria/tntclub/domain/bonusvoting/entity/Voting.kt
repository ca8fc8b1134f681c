/*
 * A voting round: its id, whether it is open or closed, and its participants, with value equality
 * over all three.
 */
package com.renleria.tntclub.domain.bonusvoting.entity

class Voting(
    val id: Int,
    val status: Status,
    val participants: List<Participant>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is Voting -> {
                // Participant lists are compared in order, element by element, using
                // Participant.equals.
                id == other.id && status == other.status && participants == other.participants
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + status.hashCode()
        result = 31 * result + participants.hashCode()
        return result
    }

    override fun toString(): String {
        return "Voting(id=$id, status=$status, participants=$participants)"
    }


}
