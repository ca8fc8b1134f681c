/*
 * Describes one bottom-sheet row whose icon, text resource and tap callback may each be null.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.domain.entity.PostType

data class ProfileBottomSheetItem(
    val iconId: Int?,
    val desc: Int?,
    val click: (() -> Unit)?
) : PostType {
    override val postType: Int
        get() = 2
}
