/*
 * One voting participant with display data and a team link. Team name and colour can be replaced
 * from lookup maps keyed by teamId. A negative id, including the default -1, marks a failed result
 * that isFail reports.
 */
package com.renleria.tntclub.domain.bonusvoting.entity

import android.graphics.Color

class Participant(
    val id: Int = -1,
    val avatar: String = "",
    val name: String = "",
    team: String = "",
    val teamId: String = "",
    teamColor: Int = 4095,
    val active: Boolean = true
) {
    /**
     * Only setTeamName can change this after construction.
     */
    var team: String = team
        private set

    var teamColor: Int = teamColor
        private set

    fun isFail(): Boolean = id < 0

    /**
     * If teamId is missing from the map, the current name stays, so repeated calls with partial
     * maps never blank it.
     */
    fun setTeamName(teamNames: Map<String,String>) {
        team = teamNames[teamId] ?: team
    }

    /**
     * Unlike setTeamName, a missing teamId resets the colour to Color.GRAY instead of keeping the
     * old value.
     */
    fun setTeamColor(teamNames: Map<String, Int>) {
        teamColor = teamNames[teamId] ?: Color.GRAY
    }

    /**
     * Team and teamColor take part in equality, so calling either setter can make two participants
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is Participant -> {
                id == other.id &&
                        avatar == other.avatar &&
                        name == other.name &&
                        team == other.team &&
                        teamId == other.teamId &&
                        teamColor == other.teamColor &&
                        active == other.active
            }
            else -> {
                false
            }
        }
    }

    /**
     * Because the mutable team and teamColor are hashed, changing them while the object sits in a
     * hash-based set or map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + avatar.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + team.hashCode()
        result = 31 * result + teamId.hashCode()
        result = 31 * result + teamColor
        // The Boolean is folded in as 1 or 0.
        result = 31 * result + (if (active) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Participant(id=$id, avatar=$avatar, name=$name, team=$team, teamId=$teamId, teamColor=$teamColor, active=$active)"
    }
}
