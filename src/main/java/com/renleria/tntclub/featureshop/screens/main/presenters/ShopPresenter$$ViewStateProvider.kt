package com.renleria.tntclub.featureshop.screens.main.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.main.views.`ShopInterface$$State`

/**
 * Gives Moxy the state object that records ShopInterface commands and replays them to reattached
 * views.
 */
class `ShopPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShopInterface$$State`()
    }
}
