/*
 * List item for a SubVoting button with an optional colour string and a corner radius, postType
 * 15.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.config.models.SubVoting
import com.renleria.tntclub.domain.entity.PostType

data class VotingButtonViewModel(val info: SubVoting, val color: String?, val cornerRadius: Int) : PostType {
    override val postType = 15
}
