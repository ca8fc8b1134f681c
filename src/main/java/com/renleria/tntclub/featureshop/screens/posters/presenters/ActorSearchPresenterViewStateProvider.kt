/*
 * Supplies Moxy with the generated view state for ActorSearchView, for use by
 * ActorSearchPresenter.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.posters.views.`ActorSearchView$$State`

// Moxy finds this provider by its class name
class `ActorSearchPresenter$$ViewStateProvider` :
        ViewStateProvider() {
    /**
     * Each call creates a new state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ActorSearchView$$State`()
}
