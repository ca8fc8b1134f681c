/*
 * Wraps one team contestant option as a list item tagged with post type 7.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.VotingTeamVotingOptionModel

data class VotingTeamVotingContestantModel(val contestant: VotingTeamVotingOptionModel) : PostType {

    override val postType: Int get() {
        return 7
    }

}
