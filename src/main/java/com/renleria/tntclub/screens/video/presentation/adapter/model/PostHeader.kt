/*
 * Groups promo items into one header row with view type 1.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.model

import com.renleria.tntclub.domain.entity.PostType

data class PostHeader(
    val promos: List<PostType>
) : PostType {
    override val postType: Int
        get() = 1
}
