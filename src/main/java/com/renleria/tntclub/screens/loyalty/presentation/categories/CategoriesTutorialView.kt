/*
 * The tutorial screen's view contract; it adds nothing to FragmentView.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import com.renleria.tntclub.base.view.FragmentView

interface CategoriesTutorialView : FragmentView {

}
