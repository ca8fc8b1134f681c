/*
 * Star search row. isLastItem starts false, and only setLastItem turns it on, with no way back.
 * roles defaults to empty text.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem

class ProjectListSearchStarItem(
    val id: Long,
    val name: String?,
    val avatar: String?
) : ToolbarSearchItem() {

    var isLastItem: Boolean = false
        private set

    fun setLastItem() {
        isLastItem = true
    }

    var roles: String? = ""

}
