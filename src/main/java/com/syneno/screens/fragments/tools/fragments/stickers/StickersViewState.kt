/*
 * Sits in front of attached StickersViews: each loadStickers is recorded as a command before being
 * passed on, so a view attached later still gets the list.
 */
package com.syneno.screens.fragments.tools.fragments.stickers

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

public class `StickersView$$State` : MvpViewState<StickersView>(), StickersView {
  public override fun loadStickers(list: List<StickerVM>) {
    val command = LoadStickersCommand(list)
    viewCommands.beforeApply(command)

    // With no view attached, the command stays queued for the next view to attach.
    if(hasNotView()) {
      return
    }

    for(view in views) {
      view.loadStickers(list)
    }
    viewCommands.afterApply(command)
  }

  public inner class LoadStickersCommand(
    public val list: List<StickerVM>,
  ) : ViewCommand<StickersView>("loadStickers", AddToEndSingleStrategy::class.java) {
    public override fun apply(view: StickersView) {
      view.loadStickers(list)
    }
  }
}
