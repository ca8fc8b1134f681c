/*
 * Wraps one ShortVideo as a list item that reports view type 41 to the adapter.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.ShortVideo

data class PostShort(
    val video: ShortVideo
) : PostType {
    override val postType: Int
        get() = 41
}
