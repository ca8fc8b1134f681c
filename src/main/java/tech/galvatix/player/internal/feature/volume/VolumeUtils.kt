/*
 * Bit flags combined into volumeControl, with each check testing one bit; for example, 6 has both
 * the system volume and indicator bits.
 */
package tech.galvatix.player.internal.feature.volume

internal object VolumeUtils {
    const val CHANGE_VOLUME = 1 shl 0
    const val SYSTEM_VOLUME = 1 shl 1
    const val INDICATOR = 1 shl 2

    fun hasIndicator(volumeControl: Int) = (volumeControl and INDICATOR) == INDICATOR
    fun hasSystemVolume(volumeControl: Int) = (volumeControl and SYSTEM_VOLUME) == SYSTEM_VOLUME
}
