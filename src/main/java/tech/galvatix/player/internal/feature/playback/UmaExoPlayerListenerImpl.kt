/*
 * Turns ExoPlayer listener callbacks into player events on the EventManager, component events on
 * the ComponentEventManager, and calls on the UmaExoPlayerCallback. onPlayerStateChanged drives a
 * small state machine built from isBuffering, isReady, isReadyEventSent and lastState. Entering
 * READY while playing starts a one-second position loop on handler, and every later state change
 * cancels that loop first. onTimelineChanged parses the current manifest into mediaPlayListsUris,
 * which onTracksChanged and getChunkUrlById then index by track position. Playback errors become
 * numeric prepare codes by walking the cause chain, and the bandwidth listener added in init stays
 * registered until release().
 */
package tech.galvatix.player.internal.feature.playback

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.video.VideoSize
import java.net.ConnectException
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * callbackHandler only delivers bandwidth events, while handler carries the position loop and is
 * emptied of all pending work whenever that loop is cancelled.
 */
internal class UmaExoPlayerListenerImpl(
    callbackHandler: Handler,
    private val handler: Handler,
    private val eventManager: EventManager,
    private val visitor: UmaPlayerVisitorInput,
    private val bandwidthMeter: BandwidthMeter,
    private val videoTrackParser: VideoTrackParser,
    private val componentEventManager: ComponentEventManager,
    private val exoPlayerErrorCallback: ExoPlayerErrorCallback,
) : UmaExoPlayerListener {

    /**
     * A one-time start position, applied at the first READY of non-live content by
     * handleRequestedPosition.
     */
    override var requestedPosition: Long? = null
    override var lastPosition: Long = 0
    /**
     * Playlist URIs from the last parsed manifest, indexed by a track's index within its group;
     * null before any timeline change and after clear().
     */
    override var mediaPlayListsUris: List<Uri>? = null
    override var umaExoPlayerCallback: UmaExoPlayerCallback? = null

    private var isBuffering = false
    private var prepareCount = 0
    /**
     * Set on READY and cleared on IDLE, so a READY that follows IDLE is reported as RENEWAL.
     */
    private var isReady = false
    private var isReadyEventSent = false
    private var isLoaded = false
    /**
     * Nothing in this class resets this flag, not even clear(), so onFirstTrackChanged fires at
     * most once per listener.
     */
    private var isTrackChangedSent = false
    /**
     * Starts at 0, which matches none of the Player.STATE_* values, so the first state callback is
     * never dropped as a repeat.
     */
    private var lastState = 0
    override var isPlayWhenReadyNow = false

    /**
     * Stores the latest bitrate estimate on the visitor; events arrive on callbackHandler.
     */
    private val bandwidthEventListener =
        BandwidthMeter.EventListener { _, _, bitrate -> visitor.bandwidth = bitrate }

    init {
        bandwidthMeter.addEventListener(callbackHandler, bandwidthEventListener)
    }

    /**
     * Clamps a seek target to the current duration, for example 120000 with a duration of 90000
     * gives 90000; without a callback it yields 0.
     */
    private fun adjustedPosition(position: Long): Long {
        val callback = umaExoPlayerCallback ?: return 0
        val duration: Long = callback.getDuration()
        return if (position > duration) duration else position
    }

    private fun onReadyStateChanged() {
        umaExoPlayerCallback?.onPlayerReady()
        // The first STATE_READY after creation or clear() reports the video track count and event READY. If
        // playback is paused at that point, it returns early and leaves prepareCount unchanged.
        if (!isReadyEventSent) {
            isReadyEventSent = true
            notifyTrackCountFetched()
            eventManager.notify(UmaPlayerEvents.READY)
            if (!isPlayWhenReadyNow) {
                isReady = true
                return
            }
        } else if (!isReady) {
            eventManager.notify(UmaPlayerEvents.RENEWAL)
        }
        isReady = true
        prepareCount = 0
        // Only PLAY starts the position loop; PAUSE needs no stop here because
        // onPlayerStateChanged has already cancelled it.
        if (isPlayWhenReadyNow) {
            eventManager.notify(UmaPlayerEvents.PLAY)
            schedulePositionChangeNotifications()
        } else {
            eventManager.notify(UmaPlayerEvents.PAUSE)
        }
    }

    private fun notifyTrackCountFetched() {
        val videoTrackCount = videoTrackParser.getVideoTrackCount()
        val eventBundle = EventBundle()
        eventBundle.put(EventBundleExtras.TRACK_COUNT, videoTrackCount)
        componentEventManager.notify(ComponentEvents.TRACK_COUNT_FETCHED, eventBundle)
    }

    /**
     * Runs once per second by re-posting itself and reports the position as SEEK_PROGRESS. For
     * non-live content at or past the end, for example position 60000 with duration 60000, it
     * calls onPlayerStateChanged with ENDED, which sends FINISH and stops the loop. With no
     * callback, the loop simply stops.
     */
    private fun schedulePositionChangeNotifications() {
        // Cancelling first keeps at most one loop pending, even when this is called again from a
        // state change.
        disableHandlerMessages()
        val callback = umaExoPlayerCallback
        if (callback != null) {
            if (!callback.isLive() && callback.getPlayerPosition() >= callback.getDuration()) {
                onIsPlayingChanged(false)
                onPlayerStateChanged(false, Player.STATE_ENDED)
                return
            }
            val eventBundle = EventBundle()
            eventBundle.put(EventBundleExtras.SEEK_PROGRESS, callback.getPlayerPosition())
            eventManager.notify(UmaPlayerEvents.ON_POSITION_CHANGED, eventBundle)
            lastPosition = callback.getPlayerPosition()
            handler.postDelayed(::schedulePositionChangeNotifications, 1000)
        }
    }

    /**
     * The null token removes every pending callback and message on handler, not only the position
     * loop.
     */
    private fun disableHandlerMessages() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Stops the loop before dropping the callback; the bandwidth listener must be removed here or
     * it keeps writing to visitor.
     */
    override fun release() {
        disableHandlerMessages()
        umaExoPlayerCallback = null
        bandwidthMeter.removeEventListener(bandwidthEventListener)
    }

    override fun clear() {
        mediaPlayListsUris = null
        // Resetting this flag makes the next STATE_READY send event READY and the track count again.
        isReadyEventSent = false
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlayerError(error: PlaybackException) {
        handlePlayerError(error)
    }

    /**
     * The error is forwarded only when a code comes back, that is, when the error callback has not
     * already handled an error.
     */
    private fun handlePlayerError(playbackError: PlaybackException) {
        playbackError.printStackTrace()
        val errorCode = getUmaPrepareErrorCode(playbackError)
        errorCode?.let { umaExoPlayerCallback?.onPrepareError(it, playbackError.message) }
    }

    /**
     * Return the prepare error code for the provided error, or null if the error has already been processed.
     *
     * @param playbackError The [PlaybackException]
     */
    private fun getUmaPrepareErrorCode(playbackError: PlaybackException?): Int? {
        if (exoPlayerErrorCallback.hasExoPlayerErrorBeenProcessed()) {
            return null
        }

        // The sequence starts at the first cause, not at the error itself; a null error or an
        // error with no cause gives an empty sequence and code 0. Each any() walks the chain again
        // from the start.
        val errorCauseSequence = generateSequence(playbackError?.cause) { cause ->
            cause.cause
        }

        return when {
            // This check must come before HttpDataSourceException, which
            // InvalidResponseCodeException extends; for example a chain PlaybackException →
            // InvalidResponseCodeException yields 3 instead of 5.
            errorCauseSequence.any { it is HttpDataSource.InvalidResponseCodeException } -> {
                3
            }
            errorCauseSequence.any { it is HttpDataSource.HttpDataSourceException } -> {
                5
            }
            errorCauseSequence.any { it is DrmSession.DrmSessionException } -> {
                1
            }
            errorCauseSequence.any { it is ConnectException } -> {
                2
            }
            errorCauseSequence.any { it is ParserException } -> {
                4
            }
            else -> {
                0
            }
        }
    }

    /**
     * check causes recursively to understand exception type
     */
    private inline fun <reified T : Throwable> PlaybackException?.isTypedException(): Boolean {
        var cause = this?.cause
        while (cause != null) {
            if (cause is T) return true
            cause = cause.cause
        }
        return false
    }

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * Every timeline change reports onManifestFetched. When a manifest is available, the URI list
     * is replaced, and the manifest's last chunk time is paired with the current wall-clock
     * millis, or set to null when the parser finds none.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        umaExoPlayerCallback?.onManifestFetched()
        umaExoPlayerCallback?.getCurrentManifest()?.let { manifest ->
            val parser = ManifestParser(manifest)
            mediaPlayListsUris = parser.mediaPlayListUris
            visitor.lastChunkTimeToCurrentTime =
                parser.lastChunkTime?.let { Pair(it, System.currentTimeMillis()) }

        }
    }

    /**
     * Does nothing, including the first-track callback, until a manifest has supplied URIs or when
     * no selected format has a video MIME type. The video track's index within its group picks the
     * URI; for example with 3 URIs and index 1 the second URI is sent. An out-of-range index skips
     * ON_TRACK_CHANGED but still allows the first-track callback.
     */
    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray,
    ) {
        val totalTrackCount = mediaPlayListsUris?.size ?: return

        val selected = (0 until trackSelections.length)
            .mapNotNull { trackSelections[it] }
            .filterIsInstance<ExoTrackSelection>()
            .firstOrNull {
                it.selectedFormat.sampleMimeType?.contains("video") == true
            } ?: return

        val selectedIndex = selected.selectedIndexInTrackGroup
        if (totalTrackCount > 0 && selectedIndex < totalTrackCount) {
            mediaPlayListsUris?.get(selectedIndex)?.let { newTrack ->
                val bundle = EventBundle().apply {
                    put(EventBundleExtras.TRACK_URL, newTrack)
                }
                componentEventManager.notify(ComponentEvents.ON_TRACK_CHANGED, bundle)
            }
        }

        if (!isTrackChangedSent) {
            isTrackChangedSent = true
            umaExoPlayerCallback?.onFirstTrackChanged()
        }
    }

    /**
     * Seeks once, on the first READY, for content not known to be live; isLoaded is never reset in
     * this class. The seek is posted to the main looper, and the position is clamped when the
     * posted task runs.
     */
    private fun handleRequestedPosition(playbackState: Int) {
        if (!isLoaded && umaExoPlayerCallback?.isLive() != true) {
            requestedPosition?.let { position ->
                if (playbackState == Player.STATE_READY) {
                    isLoaded = true
                    Handler(Looper.getMainLooper()).post {
                        umaExoPlayerCallback?.seekTo(adjustedPosition(position))
                    }
                }
            }
        }
    }

    /**
     * Order matters: cancel the loop, apply any pending start seek, then record playWhenReady so
     * onReadyStateChanged sees the new value.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        disableHandlerMessages()
        handleRequestedPosition(playbackState)
        isPlayWhenReadyNow = playWhenReady
        // Repeats of a non-READY state are dropped, but READY always passes, so toggling play or
        // pause while ready sends PLAY or PAUSE again; for example READY(true) followed by
        // READY(false) sends PAUSE.
        if (lastState == playbackState && lastState != Player.STATE_READY) return
        // Event BUFFERING_FINISHED ends a buffering period when the player moves to READY or ENDED. Going to IDLE
        // leaves isBuffering set.
        if (playbackState != Player.STATE_BUFFERING &&
            playbackState != Player.STATE_IDLE && isBuffering
        ) {
            isBuffering = false
            eventManager.notify(UmaPlayerEvents.BUFFERING_FINISHED)
        }
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                isBuffering = true
                eventManager.notify(UmaPlayerEvents.BUFFERING)
            }
            Player.STATE_ENDED -> eventManager.notify(UmaPlayerEvents.FINISH)
            Player.STATE_READY -> onReadyStateChanged()
            // Clearing isReady here is what makes the next READY send RENEWAL.
            Player.STATE_IDLE -> {
                isReady = false
                eventManager.notify(UmaPlayerEvents.IDLE)
            }
        }
        lastState = playbackState
    }

    /**
     * Rejects negative ids and ids at or past the list size, and a null list counts as size 0; for
     * example with 2 URIs, id 2 returns null.
     */
    override fun getChunkUrlById(chunkId: Int): String? {
        val playerLists = mediaPlayListsUris
        if (chunkId < 0 || chunkId >= (playerLists?.size ?: 0)) return null
        return playerLists?.get(chunkId).toString()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Adapts the newer Tracks callback to the two-argument overload, taking selections from the
     * callback or an empty array when it has none.
     */
    override fun onTracksChanged(tracks: Tracks) = onTracksChanged(
        TrackGroupArray(*tracks.groups.map { it.mediaTrackGroup }.toTypedArray()),
        umaExoPlayerCallback?.getCurrentTrackSelections() ?: TrackSelectionArray()
    )

    /**
     * Forwarded as-is, with no state kept.
     */
    override fun onRenderedFirstFrame() {
        eventManager.notify(UmaPlayerEvents.RENDER_FIRST_FRAME)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onSeekProcessed() {}

    override fun onCues(cues: MutableList<Cue>) {}
}
