/*
 * Groups a list of post items into one row with view type 43.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.model

import com.renleria.tntclub.domain.entity.PostType

data class PostShorList(
    val newVideos: List<PostType>
) : PostType {
    override val postType: Int
        get() = 43
}
