/*
 * Provides a view state: every getViewState call builds a fresh ToolsView$$State, typed as an
 * MvpViewState of MvpView.
 */
package com.syneno.screens.fragments.tools

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ToolsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ToolsView$$State`()
    }
}
