/*
 * Moxy view state for the voting screen, standing between the presenter and its attached views.
 * Each interface method wraps its arguments in a command naming the method and SkipStrategy, hands
 * it to the queue's beforeApply, forwards the call directly to every attached view, then hands it
 * to afterApply. Because every command uses SkipStrategy the queue keeps none of them, so a call
 * made while no view is attached is dropped. The inner command classes only capture arguments so
 * that apply can repeat the call on one given view.
 */
package com.renleria.tntclub.screens.voting_new

import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by the "$$State" suffix
class `VotingViewKt$$State` : MvpViewState<VotingViewKt>(), VotingViewKt {
    /**
     * Takes no arguments; the string is the command's tag and SkipStrategy tells the queue not to
     * store it.
     */
    inner class HideLoadingCommand : ViewCommand<VotingViewKt>("hideLoading", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.hideLoading()
        }
    }

    /**
     * Forwards hideLoading to each attached view in the order the views collection iterates.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        // Must run before any view is touched so the strategy can act on the queue first; with
        // SkipStrategy it stores nothing.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here and skips afterApply too, so the call is
        // lost rather than deferred.
        if (hasNotView()) return
        for (kt in views.iterator()) {
            kt.hideLoading()
        }
        // Runs only after every view has been updated, letting the strategy finish its bookkeeping
        // for this command.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the item id so apply refreshes the same item on whichever view it is given.
     */
    inner class RefreshItemInListCommand(val id: Long) :
        ViewCommand<VotingViewKt>("refreshItemInList", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.refreshItemInList(id)
        }
    }

    /**
     * Same flow as hideLoading, with the id passed unchanged to every attached view.
     */
    override fun refreshItemInList(id: Long) {
        val command = RefreshItemInListCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.refreshItemInList(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the listener object itself rather than any description of it.
     */
    inner class SetOnScrollListenerCommand(val listener: RecyclerView.OnScrollListener): ViewCommand<VotingViewKt>("setOnScrollListener", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.setOnScrollListener(listener)
        }
    }

    override fun setOnScrollListener(listener: RecyclerView.OnScrollListener) {
        val command = SetOnScrollListenerCommand(listener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            // Every attached view is handed the same listener instance, so any state inside it is
            // shared between them.
            view.setOnScrollListener(listener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Either argument may be null; both are stored as given and passed through unchanged.
     */
    inner class ShowAdditionalVoteDialogCommand(
        val votingTitle: String?,
        val dialogConfig: DialogConfig?
    ) : ViewCommand<VotingViewKt>("showAdditionalVoteDialog", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.showAdditionalVoteDialog(votingTitle, dialogConfig)
        }
    }

    /**
     * A null title or config reaches each view as null; nothing here substitutes a default.
     */
    override fun showAdditionalVoteDialog(votingTitle: String?, dialogConfig: DialogConfig?) {
        val command = ShowAdditionalVoteDialogCommand(votingTitle, dialogConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAdditionalVoteDialog(votingTitle, dialogConfig)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the dialog bundle exactly as the presenter passed it.
     */
    inner class ShowNetworkErrorAlertCommand(val dialogBundle: DialogBundle) :
        ViewCommand<VotingViewKt>("showNetworkErrorAlert", SkipStrategy::class.java) {

        override fun apply(view: VotingViewKt) {
            view.showNetworkErrorAlert(dialogBundle)
        }
    }

    override fun showNetworkErrorAlert(dialogBundle: DialogBundle) {
        val command = ShowNetworkErrorAlertCommand(dialogBundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNetworkErrorAlert(dialogBundle)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the option, title and config in the order apply passes them to the view.
     */
    inner class ShowAreYouSureDialogCommand(
        val votingOption: VotingOption,
        val votingTitle: String?,
        val dialogConfig: DialogConfig?
    ) : ViewCommand<VotingViewKt>("showAreYouSureDialog", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.showAreYouSureDialog(votingOption, votingTitle, dialogConfig)
        }
    }

    /**
     * The option is never null, while the title and config may be, matching the interface
     * signature.
     */
    override fun showAreYouSureDialog(
        votingOption: VotingOption,
        votingTitle: String?,
        dialogConfig: DialogConfig?
    ) {
        val command = ShowAreYouSureDialogCommand(votingOption, votingTitle, dialogConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAreYouSureDialog(votingOption, votingTitle, dialogConfig)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Argument-free counterpart of HideLoadingCommand with the same strategy.
     */
    inner class ShowLoadingCommand : ViewCommand<VotingViewKt>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.showLoading()
        }
    }

    /**
     * Mirrors hideLoading; a call made while no view is attached leaves loading unshown on views
     * that attach later.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (kt in views.iterator()) {
            kt.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Argument-free command; the alert content is left entirely to the view.
     */
    inner class ShowNoAuthorizationAlertCommand : ViewCommand<VotingViewKt>("showNoAuthorizationAlert", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.showNoAuthorizationAlert()
        }
    }

    /**
     * Same flow as hideLoading, notifying every attached view that authorization is missing.
     */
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
     * Keeps a reference to the buttons array, so changes made to that array after this call are
     * visible to apply.
     */
    inner class ShowVotingCommand(val votingResponse: VotingResponse, val votingButtons: Array<VotingButtonViewModel>) :
        ViewCommand<VotingViewKt>("showVoting", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.showVoting(votingResponse, votingButtons)
        }
    }

    /**
     * The response and the same buttons array go to each attached view in turn.
     */
    override fun showVoting(votingResponse: VotingResponse, votingButtons: Array<VotingButtonViewModel>) {
        val command = ShowVotingCommand(votingResponse, votingButtons)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showVoting(votingResponse, votingButtons)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the nullable title and config exactly as given for the success dialog.
     */
    inner class ShowVoteSuccessDialogCommand(
        val votingTitle: String?,
        val dialogConfig: DialogConfig?
    ) : ViewCommand<VotingViewKt>("showVoteSuccessDialog", SkipStrategy::class.java) {
        override fun apply(view: VotingViewKt) {
            view.showVoteSuccessDialog(votingTitle, dialogConfig)
        }
    }

    /**
     * Same flow as showAdditionalVoteDialog, only reaching the success dialog method on each view.
     */
    override fun showVoteSuccessDialog(votingTitle: String?, dialogConfig: DialogConfig?) {
        val command = ShowVoteSuccessDialogCommand(votingTitle, dialogConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showVoteSuccessDialog(votingTitle, dialogConfig)
        }
        viewCommands.afterApply(command)
    }
}
