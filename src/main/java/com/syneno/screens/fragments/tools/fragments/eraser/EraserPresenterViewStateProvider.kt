/*
 * Gives EraserPresenter an EraserView$$State as its viewState, so its calls are recorded before
 * reaching the fragment.
 */
package com.syneno.screens.fragments.tools.fragments.eraser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public open class `EraserPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = `EraserView$$State`()
}
