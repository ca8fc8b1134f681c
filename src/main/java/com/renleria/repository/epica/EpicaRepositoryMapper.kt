/*
 * Turns the API's Participants response into a domain Voting, replacing missing ids with -1 and
 * missing strings with empty strings. A voting is open only when its status is exactly "ACTIVE",
 * while an option is active when its status is "ACTIVE" or missing.
 */
package com.renleria.repository.epica

import com.renleria.repository.epica.models.Participants
import com.renleria.tntclub.domain.bonusvoting.entity.Participant
import com.renleria.tntclub.domain.bonusvoting.entity.Status
import com.renleria.tntclub.domain.bonusvoting.entity.Voting
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.ConfigFields

class EpicaRepositoryMapper {
    private val STATUS_ACTIVE = "ACTIVE"

    /** The voting's participants, with the team names and colours of the config. */
    fun toVoting(participants: Participants, fields: ConfigFields): Voting {
        // A null voting yields id -1, status CLOSE and an empty participant list.
        val voting = participants.voting
        return Voting(
            voting?.id ?: -1,
            if (voting?.status == STATUS_ACTIVE) Status.OPEN else Status.CLOSE,
            voting?.options.orEmpty().map { option ->
                Participant(
                    id = option.id ?: -1,
                    avatar = option.image ?: "",
                    name = option.name ?: "",
                    teamId = option.groupname ?: "",
                    active = option.status == null || option.status == STATUS_ACTIVE
                ).apply {
                    // After construction, the participant's setters are given the config's
                    // teamFields and teamColors maps.
                    setTeamName(fields.teamFields)
                    setTeamColor(fields.teamColors)
                }
            }
        )
    }
}
