/*
 * Gives Moxy a fresh PassMediaAuthView state object for PassMediaAuthViewPresenter, so view
 * commands are recorded and replayed to re-attached views.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters

import com.renleria.tntclub.screens.passmedialogin.views.`PassMediaAuthView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PassMediaAuthViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PassMediaAuthView$$State`()
    }
}
