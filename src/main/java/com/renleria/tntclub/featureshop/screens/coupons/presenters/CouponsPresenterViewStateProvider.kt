package com.renleria.tntclub.featureshop.screens.coupons.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Each call returns a new state queue for CouponsPresenter's views.
 */
class `CouponsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CouponsView$$State`()
    }
}
