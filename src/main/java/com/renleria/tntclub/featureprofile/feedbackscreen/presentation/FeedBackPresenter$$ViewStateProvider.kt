package com.renleria.tntclub.featureprofile.feedbackscreen.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state that records commands for FeedBackView.
 */
open class `FeedBackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedBackView$$State`()
    }
}
