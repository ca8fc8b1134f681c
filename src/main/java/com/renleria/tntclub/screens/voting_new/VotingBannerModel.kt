/*
 * Wraps an optional Banner as a list item whose postType is 3.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.Banner

data class VotingBannerModel(val banner: Banner?) : PostType {
    override val postType = 3
}
