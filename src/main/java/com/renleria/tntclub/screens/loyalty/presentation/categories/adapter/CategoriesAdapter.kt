/*
 * A PostAdapter that registers the category header, category and full delegates under view-type
 * keys 1, 2 and 6.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.delegates.CategoriesHeaderDelegate
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.delegates.CategoryDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.delegate.FullDelegate

class CategoriesAdapter :
    PostAdapter() {

    init {
        delegates.append(1, CategoriesHeaderDelegate())
        delegates.append(2, CategoryDelegate())

        delegates.append(6, FullDelegate())
    }

    /**
     * These listeners live in the companion object, so every CategoriesAdapter instance shares
     * them and they outlive any one adapter. They cover dialog clicks, cash-back toggles and
     * category clicks that carry an Int and String pair.
     */
    companion object {
        val dialogClickListener = ViewHolderListener<Unit>()
        val categoriesCashBackListener = ViewHolderListener<Boolean>()
        val categoryClickListener = ViewHolderListener<Pair<Int, String>>()
    }

}
