package com.renleria.tntclub.screens.projects.presentation.subcategories

class SubcategoriesMapper {

    /**
     * Yields one ProjectViewModel per subcategory, in the same order, and keeps the title
     * unchanged. Empty input gives an empty list.
     */
    fun map(model: SubcategoriesModel) =
        SubcategoriesViewModel(
                title = model.title,
                subcategories = model.subcategories.map {
                    ProjectViewModel(it.id, it.aggregate, it.title, it.image, it.darkTheme)
                }
        )
}
