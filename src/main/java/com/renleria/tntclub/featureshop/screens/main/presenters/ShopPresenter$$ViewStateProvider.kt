/*
 * Supplies the Moxy view state for ShopPresenter, creating a new ShopInterface state object on
 * every call.
 */
package com.renleria.tntclub.featureshop.screens.main.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.main.views.`ShopInterface$$State`

class `ShopPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShopInterface$$State`()
    }
}
