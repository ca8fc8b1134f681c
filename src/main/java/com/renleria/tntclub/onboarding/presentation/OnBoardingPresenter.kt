/*
 * Drives onboarding paging: Next advances one page until the last one, and either Next on the last
 * page or Skip ends onboarding.
 */
package com.renleria.tntclub.onboarding.presentation

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.onboarding.domain.OnBoardingInteractor

import moxy.InjectViewState

@InjectViewState
class OnBoardingPresenter(
    private val interactor: OnBoardingInteractor,
    private val navigator: TntNavigator
) : BasePresenterKt<OnBoardingView>() {

    /**
     * The shown flag is saved and the main screen opened before viewFinished finishes the hosting
     * activity.
     */
    private fun openMainScreen() {
        interactor.onBoardingShowed()
        val menu = interactor.getConfigMenu()
        navigator.openMainActivityDefaultScreen(menu)
        viewState.viewFinished()
    }

    fun onNextClicked(currentItem: Int, itemsCount: Int) {
        // With 6 items, positions 0 to 4 move to the next page, and position 5 opens the main
        // screen.
        if (currentItem != itemsCount - 1) {
            viewState.moveItem(currentItem + 1)
        } else {
            openMainScreen()
        }
    }

    fun onSkipClicked() {
        openMainScreen()
    }

}
