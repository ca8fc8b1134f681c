/*
 * Supplies the live show's view state: each getViewState call builds a new LiveShowView$$State.
 */
package com.renleria.tntclub.screens.live_show

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LiveShowViewPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LiveShowView$$State`()

}
