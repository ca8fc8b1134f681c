/*
 * Groups a list of post items into one row with view type 44.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.model

import com.renleria.tntclub.domain.entity.PostType

data class PostFullList(
    val newVideos: List<PostType>
) : PostType {
    override val postType: Int
        get() = 44
}
