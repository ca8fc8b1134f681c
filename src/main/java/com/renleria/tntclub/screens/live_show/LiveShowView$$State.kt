/*
 * Keeps LiveShowView calls as commands so the view state can replay them. Each play method wraps
 * its url in a command and hands it to viewCommands. It then forwards the call to every attached
 * view and marks the command applied. Both commands use AddToEndStrategy, so the calls queue in
 * the order they were made.
 */
package com.renleria.tntclub.screens.live_show

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `LiveShowView$$State` : MvpViewState<LiveShowView>(), LiveShowView {

    /**
     * Carries the url so that a view attaching later gets the same playUma call.
     */
    inner class PlayUmaCommand(val url: String?) : ViewCommand<LiveShowView>("playUma", AddToEndStrategy::class.java) {
        override fun apply(view: LiveShowView) {
            view.playUma(url)
        }
    }

    inner class PlayRenritecCommand(val url: String?) : ViewCommand<LiveShowView>("playRenritec", AddToEndStrategy::class.java) {
        override fun apply(view: LiveShowView) {
            view.playRenritec(url)
        }
    }

    override fun playUma(url: String?) {
        val value = PlayUmaCommand(url)
        // beforeApply records the command under its strategy before any view receives it, and it
        // runs even when no view is attached.
        viewCommands.beforeApply(value)
        views?.run {
            // afterApply runs only when at least one view received the call.
            if (any()) {
                forEach { it.playUma(url) }
                viewCommands.afterApply(value)
            }
        }
    }

    override fun playRenritec(url: String?) {
        val value = PlayRenritecCommand(url)
        viewCommands.beforeApply(value)
        views?.run {
            if (any()) {
                forEach { it.playRenritec(url) }
                viewCommands.afterApply(value)
            }
        }
    }

}
