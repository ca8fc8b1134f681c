package com.renleria.tntclub.featureshop.dialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TntShopDialogPresenter$$ViewStateProvider`: ViewStateProvider() {

    /**
     * Gives the presenter a TntShopDialogView$$State that queues view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `TntShopDialogView$$State`()

}
