package tech.galvatix.player.internal.feature.playback.umaplayerview

import com.google.android.exoplayer2.ExoPlayer

/**
 * View, которому можно установить [ExoPlayer] извне.
 */
@Suppress("TooManyFunctions")
interface UmaExoPlayerView {
    /**
     * Null detaches the current player and leaves no player attached.
     */
    var exoPlayer: ExoPlayer?
}
