package ru.renritec.rutubeplayer.ui.view.playercontrols

internal object SimplePlayerControlsViewTagLambda : () -> String {
    /**
     * Returns the same fixed tag, the class name, every time.
     */
    override fun invoke(): String = "SimplePlayerControlsView"
}
