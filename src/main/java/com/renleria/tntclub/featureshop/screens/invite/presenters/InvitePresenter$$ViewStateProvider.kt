/*
 * Gives Moxy the view state for InvitePresenter; each call to getViewState creates a new
 * InviteView$$State.
 */
package com.renleria.tntclub.featureshop.screens.invite.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.invite.views.`InviteView$$State`

class `InvitePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InviteView$$State`()
    }
}
