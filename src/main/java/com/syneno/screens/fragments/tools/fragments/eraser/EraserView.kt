/*
 * Contract through which the eraser presenter hands an EraserAction to its view.
 */
package com.syneno.screens.fragments.tools.fragments.eraser

import com.syneno.core.tool_actions.EraserAction
import moxy.MvpView

interface EraserView : MvpView {

    fun sendAction(eraserAction: EraserAction)
}
