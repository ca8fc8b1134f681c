package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * The contest's header picture at the top of a card list.
 */
class PostCagozelHeaderItem(val hasPadding: Boolean = false) : PostType {
    override val postType: Int
        get() = 7
}
