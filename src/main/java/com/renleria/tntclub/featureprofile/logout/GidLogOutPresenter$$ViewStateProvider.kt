/*
 * Supplies Moxy with a new GidLogOutView$$State as GidLogOutPresenter's view state.
 */
package com.renleria.tntclub.featureprofile.logout

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GidLogOutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `GidLogOutView$$State`()
}
