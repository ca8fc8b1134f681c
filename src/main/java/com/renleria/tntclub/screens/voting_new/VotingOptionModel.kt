/*
 * List item for one voting option with postType 20, where isLoading defaults to false.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingOption

data class VotingOptionModel(
    val voting: Voting?,
    val votingOption: VotingOption,
    var isLoading: Boolean = false,
    val isLast: Boolean = false
) : PostType {

    override val postType = 20
}
