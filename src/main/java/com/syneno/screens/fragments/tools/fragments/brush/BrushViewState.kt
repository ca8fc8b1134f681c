/*
 * Sits between BrushPresenter and the attached BrushViews. Each sendAction is recorded as a
 * command under AddToEndSingleStrategy before it is forwarded to the views.
 */
package com.syneno.screens.fragments.tools.fragments.brush

import com.syneno.core.tool_actions.BrushAction

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `BrushView$$State` : MvpViewState<BrushView>(), BrushView {

    override fun sendAction(action: BrushAction) {
        val command = SendActionCommand(action)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays recorded but is not applied now, and afterApply
        // is skipped.
        if(hasNotView()) return
        views.forEach { it.sendAction(action) }
        viewCommands.afterApply(command)
    }

    inner class SendActionCommand(val brushAction: BrushAction): ViewCommand<BrushView>(
            "sendAction",
            AddToEndSingleStrategy::class.java) {

        /**
         * Used when the recorded command is applied to a view later rather than forwarded
         * directly.
         */
        override fun apply(view: BrushView) {
            view.sendAction(brushAction)
        }
    }
}
