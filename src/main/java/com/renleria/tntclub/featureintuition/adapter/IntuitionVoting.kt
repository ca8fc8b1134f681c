/*
 * Voting row data of post type 2, with one id per answer button and a voted flag.
 */
package com.renleria.tntclub.featureintuition.adapter

import com.renleria.tntclub.domain.entity.PostType

data class IntuitionVoting(
    val name: String,
    val imageId: String,
    val status: String,
    val votingYesBtnId: Long,
    val votingNoBtnId: Long,
    val isVoted: Boolean
) : PostType {
    override val postType: Int
        get() = 2
}
