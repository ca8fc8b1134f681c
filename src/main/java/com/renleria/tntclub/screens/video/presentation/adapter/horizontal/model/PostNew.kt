/*
 * Wraps one Episode as a list item that reports view type 2 to the adapter.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.Episode

data class PostNew(
    val video: Episode
) : PostType {
    override val postType: Int
        get() = 2
}
