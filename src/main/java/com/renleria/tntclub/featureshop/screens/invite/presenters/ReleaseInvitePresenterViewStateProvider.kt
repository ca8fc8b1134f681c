/*
 * Supplies Moxy with a new `ReleaseInviteView$$State` whenever a view state is requested.
 */
package com.renleria.tntclub.featureshop.screens.invite.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.invite.views.`ReleaseInviteView$$State`

open class `ReleaseInvitePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReleaseInviteView$$State`()
}
