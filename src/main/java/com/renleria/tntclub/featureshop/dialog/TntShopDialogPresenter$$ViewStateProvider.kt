/*
 * Gives Moxy a new TntShopDialogView$$State to hold and replay this presenter's view commands.
 */
package com.renleria.tntclub.featureshop.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TntShopDialogPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TntShopDialogView$$State`()

}
