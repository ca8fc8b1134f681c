/*
 * Gives StickersPresenter a StickersView$$State as its viewState, so its calls are recorded before
 * reaching the fragment.
 */
package com.syneno.screens.fragments.tools.fragments.stickers

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public open class `StickersPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = `StickersView$$State`()
}
