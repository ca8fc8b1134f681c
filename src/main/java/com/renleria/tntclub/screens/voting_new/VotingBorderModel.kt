/*
 * List item carrying an optional border type string, with postType 19.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType

data class VotingBorderModel(val borderType: String?) : PostType {
    override val postType: Int = 19
}
