/*
 * Project search row holding what is needed to show a project and to rebuild it as a Project. Like
 * state and like count come from the constructor and cannot be changed from outside this class.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem
import com.renleria.tntclub.screens.video.domain.model.Project

class ProjectListSearchProjectItem(
    val id: String,
    val aggregate: Boolean,
    val avatarId: String,
    val title: String?,
    val description: String,
    val image: String,
    isLiked: Boolean,
    likesCount: Int,
    val aspectRatio: Float,
    val topPersons: List<String>?,
    val inVideo: Boolean
) : ToolbarSearchItem() {

    var isLiked: Boolean = isLiked
        private set

    var likesCount: Int = likesCount
        private set

    /**
     * Passes avatarId after image, following Project's argument order rather than this class's.
     */
    fun toProject() = Project(
        id,
        aggregate,
        title,
        description,
        image,
        avatarId,
        aspectRatio,
        topPersons,
        isLiked,
        likesCount,
        inVideo
    )

}
