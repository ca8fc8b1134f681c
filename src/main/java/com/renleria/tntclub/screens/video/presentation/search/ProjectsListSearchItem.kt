/*
 * Holds one project's fields as a toolbar search suggestion; code outside this class can read the
 * like count but only this class can change it.
 */
package com.renleria.tntclub.screens.video.presentation.search

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem

class ProjectsListSearchItem(
    val id: String,
    val aggregate: Boolean,
    val avatarId: String,
    val title: String?,
    val description: String,
    val image: String,
    private var isLiked: Boolean,
    likesCount: Int,
    val aspectRatio: Float
) : ToolbarSearchItem() {

    var likesCount = likesCount
        private set

}
