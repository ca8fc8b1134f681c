/*
 * Function object that returns the constant string SimplePlayerControlsView on every call.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

internal object SimplePlayerControlsViewTagProvider : () -> String {
    override fun invoke(): String = "SimplePlayerControlsView"
}
