package com.renleria.tntclub.screens.megafon.models

import com.renleria.tntclub.domain.entity.PostType

/**
 * aspectRatio defaults to 1, which is a square.
 */
data class PostHeader(val imageId: String = "", val aspectRatio: Float = 1f) : PostType {
    override fun getPostType() = 1
}
