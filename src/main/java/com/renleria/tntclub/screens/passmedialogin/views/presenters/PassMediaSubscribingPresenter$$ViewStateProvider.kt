/*
 * Gives Moxy a fresh PassMediaSubscribingView state object for PassMediaSubscribingPresenter, so
 * view commands are recorded and replayed to re-attached views.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters

import com.renleria.tntclub.screens.passmedialogin.views.`PassMediaSubscribingView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PassMediaSubscribingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PassMediaSubscribingView$$State`()
    }
}
