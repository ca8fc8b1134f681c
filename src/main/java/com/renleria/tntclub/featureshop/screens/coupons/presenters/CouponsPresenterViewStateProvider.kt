/*
 * Returns a new CouponsView$$State on every call, supplying the presenter's command queue for
 * CouponsView.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CouponsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CouponsView$$State`()
    }
}
