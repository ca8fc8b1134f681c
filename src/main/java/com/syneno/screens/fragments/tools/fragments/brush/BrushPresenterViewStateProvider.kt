/*
 * Supplies a fresh BrushView$$State as BrushPresenter's view state.
 */
package com.syneno.screens.fragments.tools.fragments.brush

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BrushPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return  `BrushView$$State`()
    }
}
