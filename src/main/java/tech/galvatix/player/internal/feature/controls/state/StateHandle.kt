/*
 * Defines the calls through which State objects drive the control views and read player values.
 * The state property holds the current State, and State.onEvent replaces it. Only the two
 * bottom-panel methods have default bodies, and they do nothing.
 */
package tech.galvatix.player.internal.feature.controls.state

import android.view.ViewGroup

import tech.galvatix.player.pub.view.PlayerController

internal interface StateHandle {
    var state: State

    fun switchToPauseButton()
    fun switchToPlayButton()
    fun switchToRepeatButton()

    fun hideBottomPanelExceptSeekBar() {
        // do nothing by default
    }

    fun showBottomPanelExceptSeekBar() {
        // do nothing by default
    }

    fun hidePrevNextButtons(animate: Boolean = true)
    fun showPrevNextButtons()
    fun hideCentralButton(animate: Boolean = true)
    fun showCentralButton()

    fun showProgressBar()
    fun showPanelWithProgressBarWithTimeout()
    fun hideProgressBar()

    fun hidePanel(panel: ViewGroup, animate: Boolean = true)
    fun showPanel(panel: ViewGroup)

    fun hide(animate: Boolean = true)

    fun blurBackground()
    fun showPermanent()

    fun showWithTimeout(shouldScheduleHiding: Boolean = true)
    fun scheduleHiding()

    val playerController: PlayerController
    /**
     * State treats any non-zero value as controls visible, so a single tap then hides them.
     */
    val visibilityMask: Int
    val endScreen: Int
    val hasBackgroundPlayback: Boolean
    val lastLifeCycleEvent: Int
}
