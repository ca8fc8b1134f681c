package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * A plain button of the contest's main screen; the id says what it does.
 */
class PostEmptyButtonItem(val id: String?, val title: String?) : PostType {
    override val postType: Int
        get() = 16
}
