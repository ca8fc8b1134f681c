package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * A text block (HTML) of the contest's main screen.
 */
class PostCagozelDescriptionItem(val text: String?) : PostType {
    override val postType: Int
        get() = 2
}
