package com.renleria.tntclub.featureshop.screens.invite.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.invite.views.`ReleaseInviteView$$State`

/**
 * Supplies a new generated ReleaseInviteView state object on each request.
 */
open class `ReleaseInvitePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReleaseInviteView$$State`()
}
