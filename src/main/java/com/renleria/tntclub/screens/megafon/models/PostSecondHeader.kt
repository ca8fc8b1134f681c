/*
 * Secondary header holding an image id, a title and a description; it reports postType 3.
 */
package com.renleria.tntclub.screens.megafon.models

import com.renleria.tntclub.domain.entity.PostType

data class PostSecondHeader(val imageId: String, val title: String, val description: String) : PostType {
    override val postType: Int get() = 3
}
