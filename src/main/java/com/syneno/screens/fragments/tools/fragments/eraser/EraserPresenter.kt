/*
 * Keeps the current eraser size, starting at 70, and sends it to the view as an EraserAction when
 * sentAction is called.
 */
package com.syneno.screens.fragments.tools.fragments.eraser

import com.syneno.base.BasePresenter
import com.syneno.core.tool_actions.EraserAction
import moxy.InjectViewState

@InjectViewState
class EraserPresenter : BasePresenter<EraserView>() {

    private var size = 70

    fun sentAction() {
        viewState.sendAction(EraserAction(size))
    }

    fun setSize(size: Int) {
        this.size = size
    }
}
