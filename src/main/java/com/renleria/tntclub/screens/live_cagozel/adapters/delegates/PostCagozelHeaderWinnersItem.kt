package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * The author line of a contest card, with its number; the number is the paging cursor.
 */
class PostCagozelHeaderWinnersItem(
    val iconUrl: String?,
    val cardTitle: String?,
    val cardTimestamp: String?,
    val cardNumber: String?,
    val isWinner: Boolean?
) : PostType {
    override val postType: Int
        get() = 18
}
