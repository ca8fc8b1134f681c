/*
 * Subcategory list item whose post type 2 selects SubcategoryDelegate in SubcategoriesAdapter.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories.adapter

import com.renleria.tntclub.domain.entity.PostType

class PostSubcategory(val id: String, val title: String, val aggregate: Boolean) : PostType {

    override val postType: Int get() {
        return 2
    }

}
