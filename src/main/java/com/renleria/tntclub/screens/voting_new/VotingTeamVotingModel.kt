/*
 * Bundles a voting, one of its options and the other team options into a single list item whose
 * post type is 8.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingTeamVotingOptionModel

data class VotingTeamVotingModel(
    val voting: Voting?,
    val votingOption: VotingOption,
    val otherOptions: List<VotingTeamVotingOptionModel>
) : PostType {

    override val postType: Int get() {
        return 8
    }
}
