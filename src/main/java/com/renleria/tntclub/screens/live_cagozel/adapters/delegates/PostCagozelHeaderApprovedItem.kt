/*
 * Data-class list item of postType 3; the generated equals compares all six fields, including both
 * nullable sharing flags.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class PostCagozelHeaderApprovedItem(
    val cardId: String?,
    val iconUrl: String?,
    val cardTitle: String?,
    val cardTimestamp: String?,
    val canBeShared: Boolean?,
    val isShared: Boolean?
) : PostType {
    override val postType: Int
        get() = 3
}
