/*
 * Links the player listener to UmaExoPlayer. The listener reports manifest, first-track, ready and
 * prepare-error events through it, and queries position, duration, live state, the manifest and
 * track selections. ExoPrepareError fixes the codes a prepare failure can carry, and UmaExoPlayer
 * picks a retry strategy per code.
 */
package tech.galvatix.player.internal.feature.playback

import androidx.annotation.IntDef
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

internal interface UmaExoPlayerCallback {

    fun onManifestFetched()

    fun onFirstTrackChanged()

    fun onPlayerReady()

    /**
     * A code outside ExoPrepareError falls to UmaExoPlayer's delay scaled by attempt count.
     */
    fun onPrepareError(prepareErrorCode: @ExoPrepareError Int, message: String?)

    fun getPlayerPosition(): Long

    fun getDuration(): Long

    fun isLive(): Boolean

    fun seekTo(position: Long)

    fun getCurrentManifest(): Any?

    /** The player's track selections, each as the player chose it (an adaptive one included). */
    fun getCurrentTrackSelections(): TrackSelectionArray

    @IntDef(
        value = [
            ExoPrepareError.UNDEFINED,
            ExoPrepareError.DRM_SESSION,
            ExoPrepareError.CONNECTION,
            ExoPrepareError.INVALID_RESPONSE_CODE,
            ExoPrepareError.PARSE,
            ExoPrepareError.TIMEOUT,
        ]
    )
    /**
     * The TYPE target lets the annotation mark the Int type of onPrepareError's parameter.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class ExoPrepareError {
        companion object {
            const val UNDEFINED = 0
            const val DRM_SESSION = 1
            const val CONNECTION = 2
            const val INVALID_RESPONSE_CODE = 3
            const val PARSE = 4
            const val TIMEOUT = 5
        }
    }
}
