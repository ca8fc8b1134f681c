package com.renleria.tntclub.featureshop.screens.cabinet.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.cabinet.views.`ShopCabinetView$$State`

// Moxy finds this provider by the presenter's class name.
class `ShopCabinetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ShopCabinetView$$State`()
}
