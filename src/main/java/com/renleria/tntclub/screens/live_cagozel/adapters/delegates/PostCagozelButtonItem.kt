package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * A button of the contest's main screen; the id says what it does (button_my, button_create...).
 */
class PostCagozelButtonItem(val id: String?, val title: String?) : PostType {
    override val postType: Int
        get() = 15
}
