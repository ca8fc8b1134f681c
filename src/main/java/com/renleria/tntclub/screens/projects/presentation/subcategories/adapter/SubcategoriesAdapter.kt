/*
 * Post adapter for subcategory rows: type 2 items go to SubcategoryDelegate, and row taps are
 * published through one listener shared by every adapter instance.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories.adapter

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel

class SubcategoriesAdapter : PostAdapter() {

    init {
        delegates.append(2, SubcategoryDelegate())
    }

    companion object {
        val subcategoryClickListener: ViewHolderListener<ProjectModel> = ViewHolderListener()
    }
}
