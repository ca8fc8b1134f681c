/*
 * Supplies the Moxy view state for the bonus vote presenter by creating a new
 * `BonusVoteView$$State`.
 */
package com.renleria.tntclub.bonusvote.screens

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BonusVotePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BonusVoteView$$State`()

}
