/*
 * Implements StarsView by wrapping each call in a command that Moxy's view command queue records
 * before forwarding it to every attached view. Every method follows the same order: build the
 * command, call beforeApply, return when no view is attached, call each view, then call
 * afterApply. Because recording happens first, a view that attaches later is replayed the stored
 * commands. All five commands use AddToEndSingleStrategy, so only the newest command of each class
 * stays queued.
 */
package com.renleria.tntclub.screens.stars.list

import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.entity.PostType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `StarsView$$State` : MvpViewState<StarsView>(), StarsView {
    override fun showError(state: ErrorViewState) {
        val showErrorCommand = ShowErrorCommand(state)
        // Recording before the hasNotView check keeps calls made while detached. For showLoading,
        // hideLoading, showStars(A), showStars(B), the queue replays showLoading, hideLoading,
        // showStars(B).
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) return

        views.forEach { it.showError(state) }
        // afterApply runs only after delivery to attached views, because the early return skips it
        // when no view is present.
        viewCommands.afterApply(showErrorCommand)
    }

    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        viewCommands.beforeApply(hideLoadingCommand)
        if (hasNotView()) return

        views.forEach { it.hideLoading() }
        viewCommands.afterApply(hideLoadingCommand)
    }

    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        viewCommands.beforeApply(showLoadingCommand)
        if (hasNotView()) return

        views.forEach { it.showLoading() }
        viewCommands.afterApply(showLoadingCommand)
    }

    override fun hideErrorView() {
        val hideErrorViewCommand = HideErrorViewCommand()
        viewCommands.beforeApply(hideErrorViewCommand)
        if (hasNotView()) return

        views.forEach { it.hideErrorView() }
        viewCommands.afterApply(hideErrorViewCommand)
    }

    override fun showStars(items: List<PostType>) {
        val showStarsCommand = ShowStarsCommand(items)
        viewCommands.beforeApply(showStarsCommand)
        if (hasNotView()) return

        views.forEach { it.showStars(items) }
        viewCommands.afterApply(showStarsCommand)
    }

    inner class HideLoadingCommand internal constructor()
            : ViewCommand<StarsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StarsView) {
            view.hideLoading()
        }
    }

    inner class HideErrorViewCommand internal constructor()
            : ViewCommand<StarsView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StarsView) {
            view.hideErrorView()
        }
    }

    inner class ShowLoadingCommand internal constructor()
            : ViewCommand<StarsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StarsView) {
            view.showLoading()
        }
    }

    /**
     * The error state is stored in the command, so a replay passes the same value the presenter
     * sent.
     */
    inner class ShowErrorCommand internal constructor(val state: ErrorViewState)
        : ViewCommand<StarsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StarsView) {
            view.showError(state)
        }
    }

    /**
     * Holds the list reference itself, so a replay shows exactly the items from the latest
     * showStars call.
     */
    inner class ShowStarsCommand internal constructor(val items: List<PostType>)
        : ViewCommand<StarsView>("showStars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StarsView) {
            view.showStars(items)
        }
    }
}
