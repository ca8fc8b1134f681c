/*
 * Turns OrientationEventListener degree readings into four Orientation bands and calls
 * onRotationChanged only when the band changes, never on the first reading.
 */
package com.renleria.tntclub.rutubeandroidplayer.rotation

import android.content.Context
import android.hardware.SensorManager
import android.view.OrientationEventListener

abstract class RotationListener(context: Context) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
    private var currentOrientation: Orientation? = null

    override fun onOrientationChanged(degrees: Int) {
        // Negative degrees mean the angle is unknown, such as when the device lies flat, so the
        // reading is dropped.
        val orientation = if (degrees >= 0) {
            when {
                // The bands leave gaps of about 7 degrees (e.g. 42–48) that map to null and are
                // ignored, so jitter near a boundary does not flip the orientation.
                degrees !in 42..318 -> Orientation.ROTATION_0
                degrees in 49..131 -> Orientation.ROTATION_90
                degrees in 139..221 -> Orientation.ROTATION_180
                degrees in 229..311 -> Orientation.ROTATION_270
                else -> null
            }
        } else return

        if (orientation == null) return
        if (currentOrientation == null) {
            currentOrientation = orientation
            return
        }
        if (currentOrientation == orientation) return
        currentOrientation = orientation
        onRotationChanged(orientation)
    }

    abstract fun onRotationChanged(orientation: Orientation)
}
