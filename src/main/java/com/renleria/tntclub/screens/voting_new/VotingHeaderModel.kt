/*
 * Header list item combining an optional Voting and an optional Banner, with postType 1.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.Banner
import com.renleria.tntclub.domain.voting.models.Voting

data class VotingHeaderModel(val voting: Voting?, val banner: Banner?) : PostType {
    override val postType = 1
}
