/*
 * The one view call through which the presenter delivers each BrushAction.
 */
package com.syneno.screens.fragments.tools.fragments.brush

import com.syneno.core.tool_actions.BrushAction

import moxy.MvpView

interface BrushView: MvpView {

    fun sendAction(brushAction: BrushAction)
}
