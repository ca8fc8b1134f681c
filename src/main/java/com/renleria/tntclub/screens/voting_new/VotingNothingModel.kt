/*
 * List item for a voting option with postType 21; unlike the option model, isLast has no default.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingOption

data class VotingNothingModel(
    val voting: Voting?,
    val votingOption: VotingOption,
    var isLoading: Boolean = false,
    val isLast: Boolean
) : PostType {

    override val postType = 21
}
