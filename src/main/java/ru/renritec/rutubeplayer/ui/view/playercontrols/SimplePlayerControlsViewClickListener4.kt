/*
 * Click listener that forwards every click to the controls' handleClick, whichever view was
 * clicked.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.view.View

internal class SimplePlayerControlsViewClickListener4(
        private val controls: SimplePlayerControlsView
) : View.OnClickListener {
    override fun onClick(view: View) {
        controls.handleClick()
    }
}
