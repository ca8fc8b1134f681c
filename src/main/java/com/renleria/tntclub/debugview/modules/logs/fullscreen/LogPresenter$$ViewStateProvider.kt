/*
 * Returns a new `LogsView$$State` whenever Moxy asks for this presenter's view state.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LogsView$$State`()

}
