/*
 * Groups a list of post items into one row with view type 3.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.model

import com.renleria.tntclub.domain.entity.PostType

data class PostNewList(
    val newVideos: List<PostType>
) : PostType {
    override val postType: Int
        get() = 3
}
