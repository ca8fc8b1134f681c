/*
 * Holds the brush size, opacity and colour and emits them together as one BrushAction. The setters
 * only store values, and nothing reaches the view until sendAction is called; for example, the
 * defaults give BrushAction(10, 100, Color.RED).
 */
package com.syneno.screens.fragments.tools.fragments.brush

import android.graphics.Color

import com.syneno.base.BasePresenter
import com.syneno.core.tool_actions.BrushAction

import moxy.InjectViewState

@InjectViewState
class BrushPresenter : BasePresenter<BrushView>() {

    private var size: Int = 10

    private var color: Int = Color.RED

    private var opacity: Int = 100

    fun sendAction() {
        viewState.sendAction(BrushAction(size, opacity, color))
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setOpacity(opacity: Int) {
        this.opacity = opacity
    }

    fun setSize(size: Int) {
        this.size = size
    }

}
