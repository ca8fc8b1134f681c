/*
 * List item holding a list of coach models, with postType 18.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType

data class VotingEonTeamsModel(val coaches: List<VotingEonCoachModel>) : PostType {
    override val postType = 18
}
