/*
 * Wraps a SimpleExoPlayer to prepare a queue of alternative contents, retry failed prepares, and
 * expose quality, caption and audio-track state. The public prepare resets state and queues the
 * contents. prepareNextContent polls one content, and the private prepare builds its media source,
 * prepares it and counts the attempt. The listener reports back through UmaExoPlayerCallback: a
 * DRM error moves on to the next queued content, while other errors re-prepare the current content
 * after a delay on the main looper until MAX_ERROR_PREPARE_COUNT is reached. onPlayerReady resets
 * the count, and errors that end the sequence go to exoPlayerErrorCallback.
 */
package tech.galvatix.player.internal.feature.playback

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import java.util.ArrayDeque
import java.util.Queue
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.extension.gainAudioFocus
import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.caption.CaptionParser
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UmaError
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerCallback.ExoPrepareError
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelper
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.internal.feature.quality.data.QualityParser
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Content

internal class UmaExoPlayer(
    private val player: SimpleExoPlayer,
    private val captionParser: CaptionParser,
    private val videoTrackParser: VideoTrackParser,
    private val mediaSourceHelper: MediaSourceHelper,
    private val playerPreferences: PlayerPreferences,
    private val umaExoPlayerListener: UmaExoPlayerListener,
    private val componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val exoPlayerErrorCallback: ExoPlayerErrorCallback,
) : ForwardingPlayer(player), UmaExoPlayerCallback {

    /**
     * A delayed retry re-prepares whatever this holds when the retry runs, not when it was
     * scheduled.
     */
    private var currentContent: Content? = null

    private var captionFromBack: List<CaptionFromBack>? = null
    /**
     * Remaining alternatives. One is polled per DRM fallback, and each public prepare replaces the
     * whole queue.
     */
    private var contentsQueue: Queue<Content>? = null
    private var prepareCount = 0
    /**
     * Bound to the main looper, so delayed re-prepares run on the main thread.
     */
    private val errorPrepareHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Stays true until the first onPlayerReady, so the saved caption is restored only once.
     */
    private var isFirstInit = true

    private var qualityNameVariant: Int = 0

    /**
     * When true, playback is started so the player reaches ready, and onPlayerReady then pauses
     * it.
     */
    private var pauseWhenReady: Boolean = false

    /**
     * The callback is set before the listener is added, so the first forwarded event already has a
     * target.
     */
    init {
        umaExoPlayerListener.umaExoPlayerCallback = this
        addListener(umaExoPlayerListener)
    }

    private var _qualities: List<InternalQuality>? = null
    var qualities: List<InternalQuality>?
        get() {
            val videoTrackGroup = videoTrackParser.videoTrackGroup
            val mediaPlayListsUris = umaExoPlayerListener.mediaPlayListsUris
            // While either the video track group or the playlist URIs are missing, the cache is
            // dropped and null returned. Otherwise the cached list is kept until onManifestFetched
            // clears it.
            _qualities = if (videoTrackGroup != null && mediaPlayListsUris != null) {
                _qualities ?: QualityParser.parseQuality(videoTrackGroup, mediaPlayListsUris)
            } else null
            return _qualities
        }
        set(value) {
            _qualities = value
        }

    var currentTrack: AudioTrack? = null

    var currentQuality: InternalQuality? = null
        get() {
            val isAutoNow = videoTrackParser.isAutoNow
            val trackSelectionsCount = player.currentTrackSelections.length
            // Null when there are no track selections or the auto state is unknown. In auto mode
            // the first quality entry is reported. In manual mode it is the entry whose bitrate
            // equals the selected one, or null if none matches.
            return if (trackSelectionsCount > 0 && isAutoNow != null) {
                if (isAutoNow) {
                    qualities?.get(0)
                } else {
                    val currentBitrate = videoTrackParser.getCurrentBitrate(player.currentTrackSelections)
                    qualities?.find { it.bitrate == currentBitrate }
                }
            } else {
                null
            }
        }
        set(value) {
            videoTrackParser.selectVideoTracks(value)
            field = value
        }

    var currentCaptions: Caption?
        get() = captionParser.getCurrentCaption(player.currentTrackSelections)
        set(value) {
            captionParser.selectCaption(value)
        }

    /**
     * Parsed anew on every read.
     */
    val captions: List<Caption>? get() = captionParser.parse()

    /**
     * A DRM failure is not retried on the same content. The next queued alternative is prepared
     * with the play state and position at the failure.
     */
    private fun onDrmSessionError(message: String?) {
        prepareNextContent(
            umaExoPlayerListener.isPlayWhenReadyNow,
            umaExoPlayerListener.lastPosition,
            message
        )
    }

    private fun prepareContent(mediaSource: MediaSource, resetPosition: Boolean) {
        player.setMediaSources(listOf(mediaSource), resetPosition)
        prepare()
    }

    private fun prepareNextContent(
        beforePlaying: Boolean,
        lastPosition: Long?,
        errorMessage: String? = null,
    ) {
        // Example: with queue [A, B], the first call prepares A, a DRM error on A prepares B, and
        // a DRM error on B finds the queue empty and reports the error.
        contentsQueue?.poll()?.let {
            prepare(it, beforePlaying, lastPosition, false)
        } ?: exoPlayerErrorCallback.onFetchError(getPrepareError(
            3, errorMessage
        ))
    }

    /**
     * The delay is a fixed 10 s, independent of prepareCount. The error is only used if the retry
     * limit is already reached.
     */
    private fun rePrepareWith10sec(@UmaError.Type errorType: Int, errorMessage: String?) {
        rePrepareWithDelay(
            DEFAULT_RE_PREPARE_DELAY,
            errorMessage,
            getPrepareError(errorType, errorMessage)
        )
    }

    /**
     * The defaults are evaluated per call. After the third prepare, prepareCount is 3, so the
     * default wait is 3000 ms.
     */
    private fun rePrepareWithDelay(
        prepareDelay: Long = prepareCount * 1000L,
        errorMessage: String? = null,
        error: UmaErrorType = getUserError(3, errorMessage),
    ) {
        // Captured at failure time, so the retry resumes from that position and play state.
        val lastPosition = umaExoPlayerListener.lastPosition
        val beforePlaying = umaExoPlayerListener.isPlayWhenReadyNow
        // The first prepare makes the count 1, and a failure retries while the count is below 6.
        // So after five retries the sixth failure reports the error. With scaled delays that is
        // 1+2+3+4+5 = 15 s of waiting.
        if (prepareCount < MAX_ERROR_PREPARE_COUNT) {
            errorPrepareHandler.postDelayed({
                currentContent?.let {
                    prepare(it, beforePlaying, lastPosition, true)
                }
            }, prepareDelay)
        } else {
            // Only the type of the passed error is kept, reported as a critical playlist error.
            exoPlayerErrorCallback.onFetchError(getUserPlaylistError(error.type, errorMessage))
        }
    }

    override fun onFirstTrackChanged() {
        if (videoTrackParser.isQualityVulnerabilityExist)
            // A null selection is passed when the track parser flags its quality issue.
            videoTrackParser.selectVideoTracks(null)
    }

    override fun onPlayerReady() {
        // Later re-prepares keep the caption the user has chosen.
        if (isFirstInit) currentCaptions = playerPreferences.activeCaption
        // A successful ready restores the full retry budget and the shortest delays.
        prepareCount = 0
        if (pauseWhenReady) {
            pause()
        }
        isFirstInit = false
        pauseWhenReady = false
    }

    override fun onPrepareError(prepareErrorCode: @ExoPrepareError Int, message: String?) {
        // DRM errors go to the next content. Parse, timeout and invalid-response errors wait a
        // fixed 10 s. Connection and unknown codes wait in proportion to prepareCount.
        when (prepareErrorCode) {
            ExoPrepareError.DRM_SESSION  -> onDrmSessionError(message)
            ExoPrepareError.PARSE -> rePrepareWith10sec(1, message)
            ExoPrepareError.TIMEOUT -> rePrepareWith10sec(2, message)
            ExoPrepareError.CONNECTION -> rePrepareWithDelay(errorMessage = message)
            ExoPrepareError.INVALID_RESPONSE_CODE -> rePrepareWith10sec(0, message)
            else -> rePrepareWithDelay(errorMessage = message)
        }
    }

    override fun onManifestFetched() {
        // The cache is cleared so the next qualities read reparses the new manifest.
        _qualities = null
    }

    fun getQualityNameVariant(): Int = qualityNameVariant

    fun setQualityNameVariant(qualityNameVariant: Int) {
        this.qualityNameVariant = qualityNameVariant
    }

    fun prepare(
        context: Context,
        contents: List<Content>,
        captionFromBack: List<CaptionFromBack>?,
        playWhenReady: Boolean,
        pauseWhenReady: Boolean,
        position: Long?,
        config: ProviderConfig?
    ) {
        umaExoPlayerListener.clear()
        // Pending retries are cancelled so a retry scheduled for the previous contents cannot
        // prepare it after the switch.
        errorPrepareHandler.removeCallbacksAndMessages(null)
        prepareCount = 0
        this.captionFromBack = captionFromBack
        this.contentsQueue = ArrayDeque(contents)
        this.pauseWhenReady = pauseWhenReady

        // Headers are set before the first media source is built.
        config?.headers?.let {
            mediaSourceHelper.setHeaders(context, it)
        }
        // pauseWhenReady also starts playback. onPlayerReady pauses once the player is ready.
        prepareNextContent(playWhenReady || pauseWhenReady, position)
    }

    override fun release() {
        umaExoPlayerListener.release()
        removeListener(umaExoPlayerListener)
        // Pending retries are cancelled before the underlying release, so no delayed prepare
        // reaches a released player.
        errorPrepareHandler.removeCallbacksAndMessages(null)
        super.release()
    }

    /**
     * A call with only the boolean, including the one in the private prepare, resolves here
     * because Kotlin prefers the overload without defaults. It is skipped when the request equals
     * isPlaying.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        setPlayWhenReady(playWhenReady, overrideIfEquals = false)
    }

    fun setPlayWhenReady(playWhenReady: Boolean, overrideIfEquals : Boolean = true) {
        // The request is compared with isPlaying, not with the current playWhenReady flag.
        // gainAudioFocus gets the same flag.
        if (overrideIfEquals || (playWhenReady != isPlaying)) {
            super.setPlayWhenReady(playWhenReady)
            player.gainAudioFocus(playWhenReady)
        }
    }

    private fun prepare(
        content: Content,
        playWhenReady: Boolean,
        position: Long?,
        isPrepareFromError: Boolean
    ) {
        val mediaSource = mediaSourceHelper.getMediaSource(content, captionFromBack, isPrepareFromError)
        // A null position leaves the listener's requested position unchanged.
        position?.let { umaExoPlayerListener.requestedPosition = it }
        currentContent = content
        componentEventManager.notify(ComponentEvents.ON_PREPARE_CONTENT)
        // The position is not reset here. The listener restores it from requestedPosition.
        prepareContent(mediaSource, false)
        setPlayWhenReady(playWhenReady)
        // Counted on every prepare, including the first and DRM fallbacks. It is reset in
        // onPlayerReady() and when new contents are prepared.
        prepareCount++
    }

    private fun getPrepareError(@UmaError.Type type: Int, message: String?) = UmaErrorType(
        2,
        type,
        message = message
    )

    private fun getUserError(@UmaError.Type type: Int, message: String?) = UmaErrorType(
        6,
        type,
        message = message
    )

    /**
     * Of the three error builders, only this one marks the error critical.
     */
    private fun getUserPlaylistError(@UmaError.Type type: Int, message: String?) = UmaErrorType(
        3,
        type,
        isCritical = true,
        message = message
    )

    override fun getPlayerPosition(): Long {
        return currentPosition
    }

    override fun isLive(): Boolean {
        return isCurrentWindowLive
    }

    /**
     * Read from the wrapped player directly, not through the forwarding layer.
     */
    override fun getCurrentTrackSelections(): TrackSelectionArray = player.currentTrackSelections

    private companion object {
        private const val MAX_ERROR_PREPARE_COUNT = 6

        private const val DEFAULT_RE_PREPARE_DELAY = 10_000L
    }
}
