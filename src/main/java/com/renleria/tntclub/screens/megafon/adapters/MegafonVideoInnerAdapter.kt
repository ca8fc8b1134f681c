package com.renleria.tntclub.screens.megafon.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.VideoInnerDelegate

/**
 * The videos of one category, in a row.
 */
class MegafonVideoInnerAdapter : PostAdapter() {
    init {
        delegates.append(2, VideoInnerDelegate())
    }
}
