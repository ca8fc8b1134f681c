package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.loyalty.models.Category

/** A category row of the loyalty categories list (CategoriesAdapter's type 2). */
class PostCategory(val category: Category) : PostType {
    override val postType: Int get() = 2
}
