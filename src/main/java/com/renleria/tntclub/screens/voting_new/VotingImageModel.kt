/*
 * List item holding an optional image URL, with postType 23.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType

data class VotingImageModel(val url: String?) : PostType {
    override val postType: Int = 23
}
