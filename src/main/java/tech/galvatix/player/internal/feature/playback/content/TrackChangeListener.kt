package tech.galvatix.player.internal.feature.playback.content

/**
 * Told of the track that the player switched to: its id in the playlist and its bitrate.
 */
internal interface TrackChangeListener {

    fun onTrackIdChanged(trackId: Int)

    fun onBitrateChanged(bitrate: Int)
}
