/*
 * Wraps one Project as a list item that reports view type 2 to the adapter.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.model

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.Project

data class PostProject(
    val project: Project
) : PostType {
    override val postType: Int
        get() = 2
}
