/*
 * Sits between the presenter and the attached views. Each method wraps its arguments in a command
 * and records it in the queue before forwarding the call to every attached view. When no view is
 * attached, the command stays queued, and Moxy replays it through apply when a view attaches.
 * Every command uses its method name as the tag with AddToEndSingleStrategy, so for each method
 * only the latest call is kept.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PassMediaAuthView$$State` : MvpViewState<PassMediaAuthView>(), PassMediaAuthView {
    override fun showGid(message: String) {
        val command = ShowGidCommand(message)
        // Recording comes before the view check, so a command issued while the fragment is
        // detached is still replayed later.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, leaving the command queued exactly as beforeApply
        // placed it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showGid(message)
        }
        // afterApply runs only once every attached view has handled the call.
        viewCommands.afterApply(command)
    }

    override fun showPassMedia(message: String) {
        val command = ShowPassMediaCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPassMedia(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showAppInfoSavedToClipBoard(message: String) {
        val command = ShowAppInfoSavedToClipBoardCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAppInfoSavedToClipBoard(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showAboutAppDialog(info: String, btnText: String, action: String) {
        val command = ShowAboutAppDialogCommand(info, btnText, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAboutAppDialog(info, btnText, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply is used on replay. The tag string is what the strategy matches when it removes an
     * earlier copy of this command.
     */
    inner class ShowGidCommand constructor(val message: String) :
            ViewCommand<PassMediaAuthView>("showGid", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassMediaAuthView) {
            mvpView.showGid(message)
        }
    }

    inner class ShowPassMediaCommand constructor(val message: String) :
            ViewCommand<PassMediaAuthView>("showPassMedia", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassMediaAuthView) {
            mvpView.showPassMedia(message)
        }
    }

    inner class ShowAppInfoSavedToClipBoardCommand constructor(val message: String) :
            ViewCommand<PassMediaAuthView>("showAppInfoSavedToClipBoard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassMediaAuthView) {
            mvpView.showAppInfoSavedToClipBoard(message)
        }
    }

    /**
     * This command holds all three dialog arguments, so a replay reopens the dialog with the same
     * text, button label and action.
     */
    inner class ShowAboutAppDialogCommand constructor(val info: String, val btnText: String, val action: String) :
            ViewCommand<PassMediaAuthView>("showAboutAppDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassMediaAuthView) {
            mvpView.showAboutAppDialog(info, btnText, action)
        }
    }
}
