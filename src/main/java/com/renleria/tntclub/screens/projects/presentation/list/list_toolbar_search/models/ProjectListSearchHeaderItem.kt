/*
 * Search row holding a section header's text, which may be null.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem

class ProjectListSearchHeaderItem(val headerText: String?) : ToolbarSearchItem()
