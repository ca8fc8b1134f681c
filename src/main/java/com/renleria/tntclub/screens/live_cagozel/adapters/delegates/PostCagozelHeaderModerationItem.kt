package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * The author line of a card under moderation.
 */
class PostCagozelHeaderModerationItem(
    val iconUrl: String?,
    val cardTitle: String?,
    val cardTimestamp: String?
) : PostType {
    override val postType: Int
        get() = 1
}
