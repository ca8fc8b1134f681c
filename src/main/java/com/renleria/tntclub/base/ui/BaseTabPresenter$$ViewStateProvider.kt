package com.renleria.tntclub.base.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.base.view.`TabView$$State`

/** Gives Moxy the state object that passes TabView commands to the tab screen. */
class `BaseTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TabView$$State`()
    }
}
