/*
 * Sits in front of attached EraserViews: each sendAction is recorded as a command before being
 * passed on, so a view that attaches later still receives the latest action.
 */
package com.syneno.screens.fragments.tools.fragments.eraser

import com.syneno.core.tool_actions.EraserAction
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

public class `EraserView$$State` : MvpViewState<EraserView>(), EraserView {
  public override fun sendAction(eraserAction: EraserAction) {
    val command = SendActionCommand(eraserAction)
    viewCommands.beforeApply(command)

    // With no view attached, the command stays queued for the next view to attach, and afterApply
    // is skipped.
    if(hasNotView()) {
      return
    }

    for(view in views) {
      view.sendAction(eraserAction)
    }
    viewCommands.afterApply(command)
  }

  public inner class SendActionCommand(
    public val eraserAction: EraserAction,
  ) : ViewCommand<EraserView>("sendAction", AddToEndSingleStrategy::class.java) {
    public override fun apply(view: EraserView) {
      view.sendAction(eraserAction)
    }
  }
}
