/*
 * Picks screen orientations: sensor-driven rotation on tablets, sensor portrait on other devices
 * by default, and sensor landscape for fullscreen video on any device. Both values are recomputed
 * on every read.
 */
package com.renleria.tntclub.core

import android.content.pm.ActivityInfo
import com.renleria.tntclub.common.orientation.OrientationProvider
import com.renleria.tntclub.systemdata.ViewUtilsKt

class ScreenOrientationProviderImpl(private val viewUtilsKt: ViewUtilsKt): OrientationProvider {

    override val defaultOrientation get() =
        if (viewUtilsKt.isTablet()) ActivityInfo.SCREEN_ORIENTATION_SENSOR
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val fullscreenVideoOrientation get() = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}
