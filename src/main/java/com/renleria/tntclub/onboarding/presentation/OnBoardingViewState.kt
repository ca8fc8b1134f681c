package com.renleria.tntclub.onboarding.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class OnBoardingViewState : MvpViewState<OnBoardingView>(), OnBoardingView {

    /**
     * The command is recorded before the view check, so with no view attached it is still replayed
     * when one attaches.
     */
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
