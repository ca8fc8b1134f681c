/*
 * Gives Moxy the view state for AddressPresenter. Each call creates a new AddressView$$State that
 * will record the presenter's view commands.
 */
package com.renleria.tntclub.featureshop.screens.address.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.address.interfaces.`AddressView$$State`

class `AddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressView$$State`()
    }
}
