/*
 * Result of loadSubcategories: an optional title with a non-null subcategory list.
 */
package com.renleria.tntclub.screens.projects.domain.model

import com.renleria.tntclub.screens.video.domain.model.Subcategory

data class ProjectSubcategoriesModel(
        val title: String?,
        val subcategories: List<Subcategory>)
