package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * The store links of the premier landing.
 */
class PostPremierGetAppItems(val items: List<GetAppItem>?) : PostType {
    override val postType: Int
        get() = 13
}
