/*
 * Stands between the presenter and the attached dialogs, recording each applyContent call as a
 * command so that views attaching later receive it as well.
 */
package com.renleria.tntclub.featureshop.dialog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `TntShopDialogView$$State` : MvpViewState<TntShopDialogView>(), TntShopDialogView {

    inner class ApplyContentCommand(val content: DialogContent) : ViewCommand<TntShopDialogView>("applyContent", AddToEndStrategy::class.java) {
        override fun apply(view: TntShopDialogView) {
            view.applyContent(content)
        }
    }

    override fun applyContent(content: DialogContent) {
        val value = ApplyContentCommand(content)
        viewCommands.beforeApply(value)
        // With no views attached, the command added by beforeApply stays queued under
        // AddToEndStrategy and is replayed when a view attaches.
        views?.run {
            if (any()) {
                forEach { it.applyContent(content) }
                viewCommands.afterApply(value)
            }
        }
    }

}
