/*
 * Implements IntuitionView by recording each call as a ViewCommand and forwarding it to the
 * attached views. Each method builds a command carrying its arguments and passes it to
 * viewCommands.beforeApply, which applies the command's strategy to the queue. If no view is
 * attached it returns at once and leaves the command queued for later replay. Otherwise it calls
 * the same method on every view and finishes with afterApply. hideLoading, hideErrorView,
 * showLoading and showError are not declared in IntuitionView and come through FragmentViewKt.
 */
package com.renleria.tntclub.featureintuition

import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `IntuitionView$$State` : MvpViewState<IntuitionView>(), IntuitionView {

    /**
     * Under AddToEndSingleStrategy a newer RenderCommand replaces a queued one, so a view that
     * reattaches receives only the last UI state.
     */
    inner class RenderCommand(val state: IntuitionUiState) :
        ViewCommand<IntuitionView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntuitionView) {
            view.render(state)
        }
    }

    override fun render(data: IntuitionUiState) {
        val command = RenderCommand(data)
        // The command is queued before the view check so it survives while no view is attached; in
        // that case afterApply is never reached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.render(data)
        }
        // Gives the strategy its step after the views have been updated.
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingErrorCommand :
        ViewCommand<IntuitionView>("showLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntuitionView) {
            view.showLoadingError()
        }
    }

    override fun showLoadingError() {
        val command = ShowLoadingErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNoAuthorizationAlertCommand :
        ViewCommand<IntuitionView>("showNoAuthorizationAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntuitionView) {
            view.showNoAuthorizationAlert()
        }
    }

    override fun showNoAuthorizationAlert() {
        val command = ShowNoAuthorizationAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNoAuthorizationAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The stored option id makes a replay show the error on the same option; a later voting error
     * replaces this one in the queue.
     */
    inner class ShowVotingErrorCommand(val votingOptionId: Long) :
        ViewCommand<IntuitionView>("showVotingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntuitionView) {
            view.showVotingError(votingOptionId)
        }
    }

    override fun showVotingError(votingOptionId: Long) {
        val command = ShowVotingErrorCommand(votingOptionId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showVotingError(votingOptionId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * loadVotings sends this and hideErrorView before render; each has its own command class, so
     * each is replayed on its own.
     */
    inner class HideLoadingCommand :
        ViewCommand<IntuitionView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntuitionView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideErrorViewCommand :
        ViewCommand<IntuitionView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntuitionView) {
            view.hideErrorView()
        }
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideErrorView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different commands, so both can be queued at
     * once and replay in the order they were queued.
     */
    inner class ShowLoadingCommand :
        ViewCommand<IntuitionView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntuitionView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The ErrorViewState reference is kept, and replay passes that same object to the view.
     */
    inner class ShowErrorCommand(val errorViewState: ErrorViewState) :
        ViewCommand<IntuitionView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntuitionView) {
            view.showError(errorViewState)
        }
    }

    override fun showError(errorViewState: ErrorViewState) {
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(errorViewState)
        }
        viewCommands.afterApply(command)
    }

}
