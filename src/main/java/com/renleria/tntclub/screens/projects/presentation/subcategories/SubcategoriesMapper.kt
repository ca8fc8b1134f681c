package com.renleria.tntclub.screens.projects.presentation.subcategories

import com.renleria.tntclub.screens.projects.domain.model.ProjectSubcategoriesModel
import com.renleria.tntclub.screens.projects.presentation.subcategories.adapter.PostSubcategory

class SubcategoriesMapper {

    /**
     * Yields one PostSubcategory per subcategory, in the same order, and keeps the title
     * unchanged (none gives ""). Empty input gives an empty list.
     */
    fun map(model: ProjectSubcategoriesModel) =
        SubcategoriesViewModel(
                title = model.title ?: "",
                subcategories = model.subcategories.map {
                    PostSubcategory(it.id, it.title, it.aggregate)
                }
        )
}
