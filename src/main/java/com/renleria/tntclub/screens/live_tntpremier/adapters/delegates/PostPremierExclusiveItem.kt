package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * The premier landing's row of exclusive photos.
 */
class PostPremierExclusiveItem(val items: List<ExclusiveItem>?) : PostType {
    override val postType: Int
        get() = 7
}
