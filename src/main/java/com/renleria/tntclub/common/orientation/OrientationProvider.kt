/*
 * Supplies two orientation values as Ints: one for fullscreen video and a default one.
 */
package com.renleria.tntclub.common.orientation

interface OrientationProvider {
    val fullscreenVideoOrientation: Int
    val defaultOrientation: Int
}
