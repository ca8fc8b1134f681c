/*
 * Supplies Moxy with a new PassMediaWebClientView$$State object on every getViewState call, as the
 * view state for this presenter.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters

import com.renleria.tntclub.screens.passmedialogin.views.`PassMediaWebClientView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PassMediaWebClientViewPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PassMediaWebClientView$$State`()
}
