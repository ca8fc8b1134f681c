package com.renleria.tntclub.featureshop.screens.posters.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.posters.views.`PosterActorsView$$State`

// Moxy finds this provider by the presenter's class name.
class `PosterActorsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a fresh state object on each call, so every presenter gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PosterActorsView$$State`()

}
