package com.renleria.tntclub.rutubeandroidplayer.rotation

/**
 * The screen an orientation behaviour drives: it turns to the orientation, locked or free, in or
 * out of fullscreen.
 */
interface IOrientationListener {
    fun setOrientation(orientation: Orientation, lock: Boolean, isFullscreen: Boolean)
}
