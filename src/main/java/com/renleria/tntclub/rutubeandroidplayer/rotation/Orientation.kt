package com.renleria.tntclub.rutubeandroidplayer.rotation

/**
 * The four quarter-turn device rotations that the rotation code reports and targets.
 */
enum class Orientation {
    ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
}
