package com.renleria.tntclub.featureshop.screens.cabinet.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.cabinet.views.`ShopOrderDetailsView$$State`

// Moxy finds this provider by the presenter's class name.
class `ShopOrderDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ShopOrderDetailsView$$State`()
}
