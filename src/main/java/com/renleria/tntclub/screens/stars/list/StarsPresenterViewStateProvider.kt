/*
 * Gives Moxy the StarsView command-recording state object that StarsPresenter uses as its
 * viewState.
 */
package com.renleria.tntclub.screens.stars.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `StarsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StarsView$$State`()
    }
}
