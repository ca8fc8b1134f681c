package tech.galvatix.player.internal.feature.statistics.playbackparam

import tech.galvatix.player.pub.component.PlayerEventListener

/**
 * Keeps the [PlaybackParam] of the current playback and tells its listeners of each new one.
 */
internal interface PlaybackParamsHolder : PlayerEventListener {

    var playbackParam: PlaybackParam?

    fun addListener(listener: PlaybackParamsChangeListener)

    fun removeListener(listener: PlaybackParamsChangeListener)

    fun removeAllListeners()

    interface PlaybackParamsChangeListener {
        fun onPlaybackParamsChanged(params: PlaybackParam)
    }
}
