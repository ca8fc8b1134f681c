/*
 * The categories screen's contract, which adds the category list, the login prompt toggle and
 * tutorial dismissal to CashBackView.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.common.CashBackView

interface CategoriesView : CashBackView {

    fun displayCategories(categories: List<PostType>)

    fun showRequireLogin()
    fun hideRequireLogin()

    fun onTutorialDisposed()
}
