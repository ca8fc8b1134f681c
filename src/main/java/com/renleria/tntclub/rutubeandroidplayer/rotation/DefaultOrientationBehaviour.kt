/*
 * Landscape fullscreen policy on top of BaseOrientationBehaviour: entering fullscreen rotates to
 * landscape, and leaving it rotates back to ROTATION_0.
 */
package com.renleria.tntclub.rutubeandroidplayer.rotation

import android.content.Context

class DefaultOrientationBehaviour(context: Context?,
                                  orientationListener: IOrientationListener)
    : BaseOrientationBehaviour(context, orientationListener) {

    override fun goFullscreen() {
        // Keeps the current landscape side if already at 90 or 270; from any other or unknown
        // orientation it picks 270.
        val orientation = when (currentOrientation) {
            Orientation.ROTATION_90, Orientation.ROTATION_270 -> currentOrientation ?: Orientation.ROTATION_270
            else -> Orientation.ROTATION_270
        }
        goToOrientation(orientation, true, true, true)
    }

    override fun onActivityConfigurationChanged(oldVideoWidth: Int,
                                                oldVideoHeight: Int,
                                                processedOrientation: Orientation?,
                                                isManual: Boolean): Boolean {
        super.onActivityConfigurationChanged(oldVideoWidth, oldVideoHeight, processedOrientation, isManual)

        this.currentOrientation = processedOrientation
        val videoHeight = oldVideoHeight
        val videoWidth = oldVideoWidth

        // Fullscreen only for clearly wide video: 1920×1080 gives 1536 > 1080, true; 1000×900
        // gives 800 > 900, false.
        isFullscreen = allowFullscreen && videoWidth * 0.8 > videoHeight

        return isFullscreen
    }

    override fun exitFullscreen(isManual: Boolean) {
        goToOrientation(Orientation.ROTATION_0, true, isManual, false)
    }
}
