/*
 * Presenter for the tutorial screen; it adds nothing to its base.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import com.renleria.tntclub.base.presenter.FragmentPresenter

class CategoriesTutorialPresenter :
    FragmentPresenter<CategoriesTutorialView>() {

}
