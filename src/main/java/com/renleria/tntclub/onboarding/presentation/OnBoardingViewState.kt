package com.renleria.tntclub.onboarding.presentation

import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class OnBoardingViewState : MvpViewState<OnBoardingView>(), OnBoardingView {

    /**
     * The command is recorded before the view check, so with no view attached it is still replayed
     * when one attaches.
     */
    // The FragmentViewKt calls reach the attached views directly; the onboarding screen never
    // makes them, so none is kept for replay.
    override fun showLoading() = views.forEach { it.showLoading() }

    override fun hideLoading() = views.forEach { it.hideLoading() }

    override fun showError(errorViewState: ErrorViewState) = views.forEach { it.showError(errorViewState) }

    override fun hideErrorView() = views.forEach { it.hideErrorView() }

    override fun viewFinished() {
        val viewCommand = ViewFinishedCommand()
        viewCommands.beforeApply(viewCommand)
        if(hasNotView()){
            return
        }
        views.forEach {
            it.viewFinished()
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun moveItem(position: Int) {
        val moveItemCommand = MoveItemCommand(
            nextItem = position
        )
        viewCommands.beforeApply(moveItemCommand)
        if(hasNotView()){
            return
        }
        views.forEach {
            it.moveItem(position)
        }
        viewCommands.afterApply(moveItemCommand)

    }


    inner class ViewFinishedCommand : ViewCommand<OnBoardingView>("viewFinished", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnBoardingView) {
            view.viewFinished()
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this type, so after several moves
     * only the final position is replayed.
     */
    inner class MoveItemCommand(
        val nextItem: Int
    ) : ViewCommand<OnBoardingView>("moveItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnBoardingView) {
            view.moveItem(nextItem)
        }
    }

}
