/*
 * Gives Moxy a new OnBoardingViewState, through which the presenter's viewState calls reach the
 * view.
 */
package com.renleria.tntclub.onboarding.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnBoardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnBoardingViewState()
    }
}
