/*
 * Returns a new PhotoEditorView$$State on each call, for Moxy to use as the presenter's viewState.
 */
package com.syneno.screens.fragments.editor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhotoEditorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhotoEditorView$$State`()
    }
}
