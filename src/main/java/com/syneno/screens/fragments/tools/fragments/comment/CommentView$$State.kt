/*
 * Sits between CommentPresenter and its views: each setText is recorded as a command and forwarded
 * to every attached view.
 */
package com.syneno.screens.fragments.tools.fragments.comment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CommentView$$State` : MvpViewState<CommentView>(), CommentView {
    override fun setText(text: String) {
        val setTextCommand = SetTextCommand(text)
        // The command is recorded before the no-view check, so a call made while nothing is
        // attached is still kept. Under AddToEndSingleStrategy only the latest setText stays
        // queued, and it is applied when a view attaches.
        viewCommands.beforeApply(setTextCommand)

        if (hasNotView()) {
            return
        }

        for (view in this.views) {
            view.setText(text)
        }

        viewCommands.afterApply(setTextCommand)
    }

    /**
     * Replays the stored text onto a view that attaches later.
     */
    inner class SetTextCommand internal constructor(val text: String) :
        ViewCommand<CommentView>("setText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CommentView) {
            view.setText(text)
        }
    }
}
