package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * The premier landing's row of videos.
 */
class PostPremierPremierItem(val items: List<VideoItem>?) : PostType {
    override val postType: Int
        get() = 8
}
