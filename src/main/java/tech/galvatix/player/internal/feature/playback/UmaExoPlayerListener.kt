package tech.galvatix.player.internal.feature.playback

import android.net.Uri
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * The player's listener: it turns the player's callbacks into player events and reports them to
 * [umaExoPlayerCallback].
 */
internal interface UmaExoPlayerListener : Player.Listener {

    /** The position to seek to once the content is ready. */
    var requestedPosition: Long?

    var lastPosition: Long

    /** The playlists of the manifest, one a video track. */
    var mediaPlayListsUris: List<Uri>?

    var umaExoPlayerCallback: UmaExoPlayerCallback?

    var isPlayWhenReadyNow: Boolean

    fun release()

    /** Forgets the content's playlists before another content is prepared. */
    fun clear()

    /** The playlist of the video track [chunkId], or null. */
    fun getChunkUrlById(chunkId: Int): String?

    /** The video track selection changed ([Player.Listener.onTracksChanged] gives it). */
    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray)

    /** A seek was handled. */
    fun onSeekProcessed()

    companion object {
        /** What the player gets when a DRM key of the content expired. */
        val drmKeyExpiredException = PlaybackException(
            "DRM key expired",
            DrmSession.DrmSessionException(IllegalStateException("DRM key expired"), PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED),
            PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
        )
    }
}
