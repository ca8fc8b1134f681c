/*
 * Supplies the view state that records and replays commands for IntuitionPresenter's views.
 */
package com.renleria.tntclub.featureintuition

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IntuitionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IntuitionView$$State`()
    }
}
