/*
 * Picks an avatar icon size from a fixed list of widths, choosing the one closest to a quarter of
 * the screen width that still fits under the device's maximum texture size.
 */
package com.renleria.tntclub.base.image_resizer

import com.renleria.tntclub.systemdata.ImageUtilsKt
import com.renleria.tntclub.systemdata.ViewUtilsKt

class AvatarImageResizerKt(val viewUtilsKt: ViewUtilsKt,
                           val imageUtilsKt: ImageUtilsKt) {

    private val resizeWidths = intArrayOf(
            2560,
            1440,
            1280,
            1080,
            720,
            540,
            480,
            360,
            270,
            240,
            180,
            160)

    val avatarIconSize: Int
        get() {
            val screenWidth = viewUtilsKt.screenWidth
            val requiredSize = screenWidth / 4
            var currentSize = resizeWidths[0]
            val maxTextureSize = imageUtilsKt.maxTextureSize
            var nearestDifference = Integer.MAX_VALUE
            for (size in resizeWidths) {
                val difference = Math.abs(size - requiredSize)
                if (difference < nearestDifference) {
                    // A width is accepted only if no texture limit is known (zero or below) or it
                    // is strictly under the limit. For example, a 1080 screen needs 270, which is
                    // an exact match. If no width passes, the first entry, 2560, is returned.
                    if (maxTextureSize <= 0 || size < maxTextureSize) {
                        currentSize = size
                        nearestDifference = difference
                    }
                }
            }
            return currentSize
        }
}
