package com.renleria.tntclub.featureshop.screens.posters.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.posters.views.`ReleasePosterView$$State`

/**
 * Supplies the Moxy view state for ReleasePosterView; each call returns a new instance.
 */
class `ReleasePosterPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleasePosterView$$State`()
    }

}
