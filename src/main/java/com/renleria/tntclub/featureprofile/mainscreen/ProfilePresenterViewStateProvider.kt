package com.renleria.tntclub.featureprofile.mainscreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * This returns the Moxy view state that records commands for ProfileViewNew and replays them
     * when a view reattaches.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileViewNew$$State`()
}
