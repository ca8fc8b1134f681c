package com.renleria.tntclub.rutubeandroidplayer.rotation

import android.content.Context

/**
 * Fullscreen and orientation of a player screen. While the screen is started it follows the
 * device's rotation: turning the device to landscape goes fullscreen, back to portrait leaves it.
 * A manual fullscreen locks the orientation until the device is turned to match it.
 */
abstract class BaseOrientationBehaviour(
    context: Context?,
    private val orientationListener: IOrientationListener
) {
    var currentOrientation: Orientation? = null

    var isFullscreen = false

    /** Whether the screen may go fullscreen at all. */
    var allowFullscreen = true

    private var lockedOrientation: Orientation? = null

    private val rotationListener: RotationListener? = context?.let {
        object : RotationListener(it) {
            override fun onRotationChanged(orientation: Orientation) = onDeviceRotated(orientation)
        }
    }

    /** Leaves fullscreen on back; true when it did. */
    val isFullscreenExited: Boolean
        get() {
            if (!isFullscreen) return false
            exitFullscreen(true)
            return true
        }

    fun onActivityStart() {
        rotationListener?.enable()
    }

    fun onActivityStop() {
        rotationListener?.disable()
    }

    abstract fun goFullscreen()

    abstract fun exitFullscreen(isManual: Boolean)

    /** The window's new size and rotation; returns whether the screen is now fullscreen. */
    open fun onActivityConfigurationChanged(oldVideoWidth: Int, oldVideoHeight: Int, processedOrientation: Orientation?, isManual: Boolean): Boolean {
        return isFullscreen
    }

    protected fun goToOrientation(orientation: Orientation, lock: Boolean, isManual: Boolean, isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen
        lockedOrientation = if (isManual && lock) orientation else null
        orientationListener.setOrientation(orientation, lock, isFullscreen)
    }

    private fun onDeviceRotated(orientation: Orientation) {
        val locked = lockedOrientation
        if (locked != null) {
            // The device caught up with the manual choice: the orientation follows it again.
            if (isLandscape(locked) == isLandscape(orientation)) {
                lockedOrientation = null
                orientationListener.setOrientation(orientation, false, isFullscreen)
            }
            return
        }
        if (isLandscape(orientation) && allowFullscreen) {
            goToOrientation(orientation, false, false, true)
        } else if (!isLandscape(orientation)) {
            goToOrientation(orientation, false, false, false)
        }
    }

    private fun isLandscape(orientation: Orientation) =
        orientation == Orientation.ROTATION_90 || orientation == Orientation.ROTATION_270
}
