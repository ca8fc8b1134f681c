/*
 * Places up to two option models in one postType 24 row; only rightItem can be reassigned.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType

data class VotingEonVotingOptionsHolderModel(
    val leftItem: VotingOptionModel? = null,
    var rightItem: VotingOptionModel? = null
) : PostType {

    override val postType = 24
}
