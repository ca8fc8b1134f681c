package com.renleria.tntclub.bonusvote.screens

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Provides `BonusVoteView$$State` as this presenter's view state.
 */
open class `BonusVotePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BonusVoteView$$State`()

}
