/*
 * Callback for updating the state of a play button.
 */
package ru.renritec.rutubeplayer.ui.fragment

interface IPlayButtonStateListener {

    fun setPlayButtonState()
}
