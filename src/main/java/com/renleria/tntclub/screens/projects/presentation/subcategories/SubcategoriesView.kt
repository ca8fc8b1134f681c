/*
 * Presenter callbacks: show a titled subcategory list, or open a nested list or project detail.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories

import com.renleria.tntclub.base.view.FragmentView

interface SubcategoriesView : FragmentView {
    fun displayDetailScreen(id: String, aggregate: Boolean)
    fun displaySubcategories(viewModel: SubcategoriesViewModel)
    fun displaySubcategoryScreen(id: String)
}
