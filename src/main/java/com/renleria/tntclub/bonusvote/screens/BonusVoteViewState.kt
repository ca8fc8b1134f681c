/*
 * Sits between the presenter and any attached BonusVoteView instances. Each call wraps its
 * arguments in a command object, offers it to the Moxy command queue and then forwards the call to
 * every attached view. Commands using AddToEndSingleStrategy stay in the queue and are replayed
 * through apply when a view attaches or is recreated. SkipStrategy commands are not kept, so a
 * dialog or scanner request made while no view is attached is lost.
 */
package com.renleria.tntclub.bonusvote.screens

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.entity.PostType

class `BonusVoteView$$State` : MvpViewState<BonusVoteView>(), BonusVoteView {
    override fun initUI(posts: List<PostType>) {
        val command = InitUICommand(posts)
        // The command is queued before views are checked, so a kept command is recorded even when
        // none are attached and reaches the next view that attaches.
        viewCommands.beforeApply(command)

        // With no attached view the method returns early, and afterApply is never called for this
        // command.
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.initUI(posts)
        }

        // afterApply lets the strategy act once the views have run the command; every method below
        // repeats the same order of beforeApply, check, forward and afterApply.
        viewCommands.afterApply(command)
    }

    override fun scrollTo(pos: Int) {
        val command = ScrollToCommand(pos)
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.scrollTo(pos)
        }

        viewCommands.afterApply(command)
    }

    override fun openBarCodeScanner(barcodes: ArrayList<String>, dialogConfig: DialogConfig) {
        // SkipStrategy keeps nothing in the queue, so the scanner opens only for views attached at
        // this moment.
        val command = OpenBarCodeScannerCommand(barcodes, dialogConfig)
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.openBarCodeScanner(barcodes, dialogConfig)
        }

        viewCommands.afterApply(command)
    }

    override fun noAuthError() {
        val command = NoAuthErrorCommand()
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.noAuthError()
        }

        viewCommands.afterApply(command)
    }

    override fun showDialog(data: DialogConfig) {
        val command = ShowDialogCommand(data)
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showDialog(data)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(cause: Throwable, doRetry: () -> Unit) {
        val command = ShowErrorDialogCommand(cause, doRetry)
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showErrorDialog(cause, doRetry)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideLoading, showLoading, showError and hideErrorView come from FragmentViewKt; their
     * command classes below show that they are kept with AddToEndSingleStrategy.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorViewState: ErrorViewState) {
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showError(errorViewState)
        }

        viewCommands.afterApply(command)
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.hideErrorView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces an earlier queued command of the same class. Show and hide
     * are separate classes, so showLoading followed by hideLoading keeps both, and a view
     * attaching later replays show and then hide and ends with loading hidden. A second
     * showLoading replaces the first.
     */
    inner class ShowLoadingCommand :
        ViewCommand<BonusVoteView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.showLoading()
        }
    }

    /**
     * The ErrorViewState is stored as given and replayed to views that attach later, until another
     * showError replaces it.
     */
    inner class ShowErrorCommand constructor(
        val errorViewState: ErrorViewState
    ) : ViewCommand<BonusVoteView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.showError(errorViewState)
        }
    }

    inner class HideErrorViewCommand :
        ViewCommand<BonusVoteView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.hideErrorView()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<BonusVoteView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.hideLoading()
        }
    }

    inner class ShowErrorDialogCommand constructor(
        val cause: Throwable,
        val doRetry: () -> Unit
    ) : ViewCommand<BonusVoteView>("showErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.showErrorDialog(cause, doRetry)
        }
    }

    inner class ShowDialogCommand constructor(
        val data: DialogConfig
    ) : ViewCommand<BonusVoteView>("showDialog", SkipStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.showDialog(data)
        }
    }

    inner class NoAuthErrorCommand :
        ViewCommand<BonusVoteView>("noAuthError", SkipStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.noAuthError()
        }
    }

    inner class OpenBarCodeScannerCommand constructor(
        val barcodes: ArrayList<String>,
        val dialogConfig: DialogConfig
    ) : ViewCommand<BonusVoteView>("openBarCodeScanner", SkipStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.openBarCodeScanner(barcodes, dialogConfig)
        }
    }

    /**
     * Only the latest position survives in the queue: scrolling to 3 and then to 7 replays only 7
     * to a view that attaches afterwards.
     */
    inner class ScrollToCommand constructor(
        val pos: Int
    ) : ViewCommand<BonusVoteView>("scrollTo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.scrollTo(pos)
        }
    }

    /**
     * A later initUI replaces this one, so a view attaching afterwards is built only from the most
     * recent post list.
     */
    inner class InitUICommand constructor(
        val posts: List<PostType>
    ) : ViewCommand<BonusVoteView>("initUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusVoteView) {
            view.initUI(posts)
        }
    }
}
