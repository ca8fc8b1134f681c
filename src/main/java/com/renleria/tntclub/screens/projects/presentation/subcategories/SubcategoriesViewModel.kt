/*
 * Toolbar title plus the rows shown in the subcategories list.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories

import com.renleria.tntclub.domain.entity.PostType

data class SubcategoriesViewModel(val title: String, val subcategories: List<PostType>)
