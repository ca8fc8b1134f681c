/*
 * Header item holding an image id and an aspect ratio (default 1f); it reports postType 1.
 */
package com.renleria.tntclub.screens.megafon.models

import com.renleria.tntclub.domain.entity.PostType

data class PostHeader(val imageId: String = "", val aspectRatio: Float = 1f) : PostType {
    override val postType: Int get() = 1
}
