package com.renleria.tntclub.featureshop.screens.posters.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.posters.views.`PosterActorsView$$State`

// Moxy finds this provider by the presenter's class name.
class `PosterActorsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a fresh state object on each call, so every presenter gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PosterActorsView$$State`()

}
