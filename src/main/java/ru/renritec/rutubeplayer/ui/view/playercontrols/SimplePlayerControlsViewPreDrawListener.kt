/*
 * Pre-draw hook on the controls' container that fires once and never holds back drawing.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.view.ViewTreeObserver

internal class SimplePlayerControlsViewPreDrawListener(
        private val controls: SimplePlayerControlsView
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw() = true.also {
        // Removing itself on the first call keeps it from running on later frames.
        controls.container.viewTreeObserver.removeOnPreDrawListener(this)
    }
}
