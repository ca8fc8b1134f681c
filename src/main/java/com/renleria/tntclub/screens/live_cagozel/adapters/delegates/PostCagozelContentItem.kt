package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * A card's photo, with its time and whether it won.
 */
class PostCagozelContentItem(
    val cardContentUrl: String?,
    val cardTimestamp: Long?,
    val isWinner: Boolean?
) : PostType {
    override val postType: Int
        get() = 2
}
