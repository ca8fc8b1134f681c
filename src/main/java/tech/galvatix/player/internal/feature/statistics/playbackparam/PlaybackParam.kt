/*
 * Identifies one playback by a random id, its content id and whether it is live.
 */
package tech.galvatix.player.internal.feature.statistics.playbackparam

data class PlaybackParam(
    val playbackId: Long,
    val contentId: String,
    val playbackLive: Boolean
)
