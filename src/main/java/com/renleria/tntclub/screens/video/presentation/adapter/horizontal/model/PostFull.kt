/*
 * Wraps one FullVideo as a list item that reports view type 42 to the adapter.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.FullVideo

data class PostFull(
    val video: FullVideo
) : PostType {
    override val postType: Int
        get() = 42
}
