/*
 * Title and description text for a list row of post type 1.
 */
package com.renleria.tntclub.featureintuition.adapter

import com.renleria.tntclub.domain.entity.PostType

data class IntuitionDesc(
    val title: String,
    val description: String
) : PostType {
    override val postType: Int
        get() = 1
}
