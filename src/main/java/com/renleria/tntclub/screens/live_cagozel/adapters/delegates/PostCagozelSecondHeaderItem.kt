package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * The second header picture of the contest's main screen.
 */
class PostCagozelSecondHeaderItem(val hasPadding: Boolean = false) : PostType {
    override val postType: Int
        get() = 3
}
