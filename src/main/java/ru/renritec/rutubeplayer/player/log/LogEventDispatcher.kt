/*
 * Turns player, ad and network callbacks into log events sent through the RtLogManager, and keeps
 * a little playback state between callbacks. Most callbacks first update currentPlayerState or a
 * timing field. They then fill an event with the shared fields (state, view id, edge, dive,
 * bandwidth, viewport code), mostly through setExtraParamsForEvent, and pass it to send. send adds
 * dropped frames per second and the time since the last onStartVideoInitialization.
 * onStartVideoInitialization replaces the per-video details that nearly every event reads, and
 * sets the clock they are measured from, so it should come before the other callbacks for a video.
 * The timeline position is attached only when the video's live type is NONE.
 */
package ru.renritec.rutubeplayer.player.log

import android.util.Log

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

import kotlin.math.max

import ru.renritec.rutubeapi.network.executor.exception.RtParseException
import ru.renritec.rutubeapi.network.log.constants.RtLogVideoQuality
import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogFinishBufferingEvent
import ru.renritec.rutubeapi.network.log.events.RtLogFinishBufferingReason
import ru.renritec.rutubeapi.network.log.events.player.RtLogAdEnd
import ru.renritec.rutubeapi.network.log.events.player.RtLogAdRequestFinished
import ru.renritec.rutubeapi.network.log.events.player.RtLogAdStart
import ru.renritec.rutubeapi.network.log.events.player.RtLogBalancerRequestFinish
import ru.renritec.rutubeapi.network.log.events.player.RtLogBufferingVideoStart
import ru.renritec.rutubeapi.network.log.events.player.RtLogEndedEvent
import ru.renritec.rutubeapi.network.log.events.player.RtLogErrorEvent
import ru.renritec.rutubeapi.network.log.events.player.RtLogOnTenSecondsOfPlaying
import ru.renritec.rutubeapi.network.log.events.player.RtLogOptionRequestFinish
import ru.renritec.rutubeapi.network.log.events.player.RtLogPauseResumeEvent
import ru.renritec.rutubeapi.network.log.events.player.RtLogStartEvent
import ru.renritec.rutubeapi.network.log.events.player.RtLogViewportModeEvent
import ru.renritec.rutubeapi.network.log.manager.RtLogManager
import ru.renritec.rutubeapi.network.log.manager.RtLogVideoDetails
import ru.renritec.rutubeapi.network.request.options.RtOptionsResponse
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoResponse
import ru.renritec.rutubeapi.network.request.video.RtVideoLiveType
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.vast.VastRequester
import ru.renritec.rutubeapi.network.vast.exception.VastInvalidResponseCodeException
import ru.renritec.rutubeapi.network.vast.exception.VastTimeoutException
import ru.renritec.rutubeapi.network.vast.exception.VastWrapperLimitExcceed
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtProblemDetails
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.model.RtVideoQuality
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo
import ru.renritec.rutubeplayer.model.ads.RtAd
import ru.renritec.rutubeplayer.player.IRtPlayerListener
import ru.renritec.rutubeplayer.player.RtBufferingReason
import ru.renritec.rutubeplayer.player.RtVideoMode
import ru.renritec.rutubeplayer.player.controller.IPlayerEmptyListener
import ru.renritec.rutubeplayer.player.controller.exception.CreativeInvalidResponseCodeException
import ru.renritec.rutubeplayer.player.controller.exception.CreativeTimeoutException
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo
import ru.renritec.rutubeplayer.player.upstream.RtBandwidthMeter
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError

/**
 * Holds the logging state of one video at a time: onStartVideoInitialization and
 * onStopCurrentVideo reset the per-video parts, while lastViewport and the timing stamps carry
 * over between videos.
 */
class LogEventDispatcher(
    private val logManager: RtLogManager,
    private val deviceId: String
) : IPlayerEmptyListener(), IRtPlayerListener {
    /**
     * Passed to the log manager once in init and never changed afterwards.
     */
    private val appVersion = "28.2.0"

    /**
     * Set only by the first onAdStartLoading while it is still null; no method here clears it
     * again.
     */
    private var adRowStartMillis: Long? = null

    /**
     * Set in onTimelineChaged as the time from the trackinfo finish stamp to the timeline
     * callback.
     */
    private var waited4TrackinfoMillis: Long = 0

    /**
     * Set in onTimelineChaged as trackinfoFinishMillis minus trackinfoStartMillis; for example, a
     * start of 1000 and a finish of 1350 give 350. If either stamp has not yet been set for this
     * video, the value from 0 or from the previous video is used instead.
     */
    private var waited4BalancerMillis: Long = 0

    /**
     * Stamped by onStartOptionsRequst.
     */
    private var trackinfoStartMillis: Long = 0

    /**
     * Stamped by onTrackinfoOptionsFinish after the video details have been filled.
     */
    private var trackinfoFinishMillis: Long = 0

    /**
     * Stored from the duration given to onTimelineChaged.
     */
    private var videoDurationMillis: Long = 0

    /* Позиция в видео в млс */
    private var curVideoPositionMs = AtomicLong()

    /**
     * Wall-clock time of the last onStartVideoInitialization. send passes now minus this value as
     * the event time, so before the first initialization that time is the full epoch milliseconds.
     */
    private var timeFromStart = 0L

    /**
     * Last mode recorded by onViewportChanged. While it is null, events fall back to the DEFAULT
     * code, except the p13 field of onPlayerStateEnded, which falls back to an empty string.
     */
    var lastViewport: RtLogViewportModeEvent.RtLogViewportMode? = null
        private set

    /**
     * Quality mode last reported in a CHANGE_QUALITY_MODE event. It is cleared on video
     * initialization, so the first quality change of a video is compared against null.
     */
    var prevQualityMode: RtLogVideoQuality? = null
        private set

    /**
     * Player state code written into events. init sets it to START, and most callbacks rewrite it
     * before they build their event.
     */
    private var currentPlayerState: String

    /**
     * Maps a chunk id to its download start time. onStartBufferingChunk fills it and
     * onFinishBufferingChunk consumes it; ending or stopping a video clears it.
     */
    private var workingChunks = HashMap<String, Long>()

    /**
     * Never set to true inside this class, so the Log.e calls guarded by it do not run.
     */
    private var enableLogging = false

    /**
     * Ads keyed by uniqueId, from onAdRequestFinished until onAfterAd removes them;
     * onStopCurrentVideo clears them all.
     */
    private val startedAds = hashMapOf<Long, AdInfo>()

    /**
     * Live programme timestamp taken from the last onProgressChanged. While it is non-null, logged
     * positions are this value plus the player position.
     */
    private var liveProgrammTs: Long? = null

    // время начала буферизации
    private var lastBufferingStateStartTs: Long = 0

    /**
     * Set to true on each video initialization; nothing in this class sets it to false.
     */
    var ignoreVideoStartingEvents = true
        private set

    /**
     * Turns a player position into the logged position and also stores it in curVideoPositionMs.
     * Ad, ten-second and viewport events later read that stored value. For a live stream,
     * liveProgrammTs 90_000 and value 5_000 give 95_000. Otherwise a negative value such as -200
     * is clamped to 0.
     */
    private fun getVideoPositionMillis(value: Long): Long {
        if (liveProgrammTs != null) {
            val ts = liveProgrammTs!! + value
            curVideoPositionMs.set(ts)
            return ts
        } else {
            val ts = max(0L, value)
            curVideoPositionMs.set(ts)
            return ts
        }
    }

    /**
     * Runs after the property initializers above it. currentPlayerState has no initializer, so it
     * must be given a value here.
     */
    init {
        logManager.setAppVersion(appVersion)
        currentPlayerState = RtPlayerLogStates.START.code
    }

    /**
     * Divided by the elapsed time in send and reset to zero after each send.
     */
    private var droppedFramesSinceLastLog = 0

    /**
     * Start of the interval used for the dropped-frame rate. It is set at construction and after
     * every send.
     */
    private var lastLogTs: Long = System.currentTimeMillis()


    private val TAG by lazy { "LogEventDispatcher" }

    /**
     * A constant false, so log() never prints.
     */
    private val debugLogEnabled = false

    private fun log(message: String) {
        if (debugLogEnabled) {
            Functions.log(TAG, message)
        }
    }

    /**
     * The rate is count * 1000 / elapsed, with elapsed never below 1000 ms. So 30 frames over 400
     * ms gives 30 and 30 frames over 3000 ms gives 10. The counter and the timestamp are reset
     * only after the manager call, so the next interval starts at this event.
     */
    private fun send(event: BaseLogEvent<*>) {
        val fromLastLog = max(System.currentTimeMillis() - lastLogTs, 1000L)
        val droppedFramesPerSecond =
            (droppedFramesSinceLastLog * 1000 / fromLastLog).toInt()
        event.setDroppedFramesPerSecond(droppedFramesPerSecond)
        logManager.send(event, System.currentTimeMillis() - timeFromStart)
        droppedFramesSinceLastLog = 0
        lastLogTs = System.currentTimeMillis()
    }

    /**
     * Copies the shared fields from the current video details. If there are no details, edge and
     * dive become "", bandwidth becomes 0, and the view id becomes the text "null" through
     * Kotlin's nullable toString.
     */
    private fun setExtraParamsForEvent(
        event: BaseLogEvent<*>,
        playerState: String,
        logManager: RtLogManager,
        viewportCode: String
    ) {
        event.setExtraParams(
            playerState,
            logManager.currentVideoDetails?.viewId.toString(),
            logManager.currentVideoDetails?.edge ?: "",
            logManager.currentVideoDetails?.dive ?: "",
            logManager.currentVideoDetails?.bandwidthMeter ?: 0,
            viewportCode
        )
    }

    /**
     * An unknown id (never started, or already cleared) falls back to now, so the time hits the 10
     * ms floor; the floor also prevents division by zero. bytes * 8 / ms equals kilobits per
     * second: 500_000 bytes in 400 ms gives 4_000_000 / 400 = 10_000.
     */
    override fun onFinishBufferingChunk(bytes: Long, id: String) {
        val downloadStartTs = workingChunks.remove(id) ?: System.currentTimeMillis()
        val time = (System.currentTimeMillis() - downloadStartTs).coerceAtLeast(10)
        logManager.setLastChunkDownloadSpeedKbps(bytes * 8 / time)
    }

    /**
     * The paused flag both chooses the player state and is passed into the pause/resume event.
     */
    override fun onPlayButtonClick(
        paused: Boolean,
        currentPlayInfo: VideoPlaybackInfo
    ) {
        if (enableLogging) {
            Log.e(TAG, "onPlayButtonClick")
        }
        val event = RtLogPauseResumeEvent(paused)
        currentPlayerState = if (paused) RtPlayerLogStates.VIDEO_PAUSE.code else RtPlayerLogStates.VIDEO_PLAYING.code
        setExtraParamsForEvent(
            event,
            currentPlayerState,
            logManager,
            lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
        )
        // The position, and with it curVideoPositionMs, is updated only for videos that are not
        // live.
        if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
            event.setP10_tl(getVideoPositionMillis(currentPlayInfo.positionMs).toInt())
        }
        send(event)
    }

    override fun onPlayerCreated(time: Long) {
        if (enableLogging) {
            Log.e(TAG, "onPlayerCreated($time)")
        }
        val message = "onPlayerCreated($time)"
        log(message)
    }

    /**
     * Records when buffering began, switches the state to BUFFERING and sends a buffering-start
     * event. The oldBufferingState argument is not used.
     */
    override fun onPlayerStateBuffering(
        playbackInfo: VideoPlaybackInfo, oldBufferingState: RtBufferingReason
    ) {
        if (enableLogging) {
            Log.e(TAG, "onPlayerStateBuffering()")
        }
        val message = "onPlayerStateBuffering()"
        log(message)

        lastBufferingStateStartTs = System.currentTimeMillis()
        currentPlayerState = RtPlayerLogStates.BUFFERING.code
        val event = RtLogBufferingVideoStart()
        if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
            event.setP10_tl(getVideoPositionMillis(playbackInfo.positionMs).toInt())
        }
        setExtraParamsForEvent(
            event,
            currentPlayerState,
            logManager,
            lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
        )
        send(event)
    }

    // Конец видео
    override fun onPlayerStateEnded(endMillis: Long, liveTimeMillis: Long) {
        // Sends the end position in whole seconds by integer division, so 125_900 ms becomes 125;
        // for videos that are not live it also sends the exact milliseconds as the timeline.
        // liveTimeMillis only goes into the debug text. Chunk timings are cleared after the send.
        if (enableLogging) {
            Log.e(TAG, "onPlayerStateEnded")
        }
        log("onPlayerStateEnded($endMillis, $liveTimeMillis)")
        val curMillis = getVideoPositionMillis(endMillis)
        val position = curMillis / 1000
        currentPlayerState = RtPlayerLogStates.ENDSCREEN.code
        val event = RtLogEndedEvent(position)
        event.setP13_sm(lastViewport?.code?:"")
        setExtraParamsForEvent(
            event,
            currentPlayerState,
            logManager,
            lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
        )
        if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
            event.setP10_tl(curMillis.toInt())
        }
        send(event)
        workingChunks.clear()
    }

    /**
     * The quality comparison and the position are computed once, before any event is built, and
     * every event in this call reuses them. The state becomes playing or paused depending on
     * playWhenReady.
     */
    override fun onPlayerStateReadyForPlay(
        playbackInfo: VideoPlaybackInfo,
        actReason: RtBufferingReason,
        selectedQuality: RtVideoQuality,
    ) {
        if (enableLogging) {
            Log.e(TAG, "onPlayerStateReadyForPlay")
        }
        log("onPlayerStateReadyForPlay()")
        currentPlayerState =
            if (playbackInfo.playWhenReady) {
                RtPlayerLogStates.VIDEO_PLAYING.code
            } else {
                RtPlayerLogStates.VIDEO_PAUSE.code
            }
        val needQualityCheck = logManager.currentVideoDetails?.quality != prevQualityMode
        val curMillis = getVideoPositionMillis(playbackInfo.positionMs).toInt()

        var event: BaseLogEvent<*>
        // Any other buffering reason maps to null, and then only the quality step below can send
        // anything.
        val finishBufferingEventMessage = when (actReason) {
            RtBufferingReason.STARTING -> RtLogFinishBufferingReason.VIDEO_STARTED
            RtBufferingReason.SEEK -> RtLogFinishBufferingReason.SEEK
            RtBufferingReason.QUALITY_CHANGE -> RtLogFinishBufferingReason.BITRATE_CHANGED
            RtBufferingReason.BUFFER_EMPTY -> RtLogFinishBufferingReason.BUFFERING_END
            else -> null
        }

        // Костыль. Если меняли качество, то логируем выход из буферизации с кодом смена качества
        if (actReason == RtBufferingReason.QUALITY_CHANGE && needQualityCheck) {
            // Sent only for a QUALITY_CHANGE whose detail quality differs from prevQualityMode.
            // prevQualityMode is updated after the send, so with prev null and AUTO in the details
            // the event is sent and prev becomes AUTO; a later change that is still AUTO skips it.
            event = RtLogFinishBufferingEvent(RtLogFinishBufferingReason.CHANGE_QUALITY_MODE)
            if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
                event.setP10_tl(curMillis)
            }
            setExtraParamsForEvent(
                event,
                currentPlayerState,
                logManager,
                lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
            )
            send(event)
            prevQualityMode = logManager.currentVideoDetails?.quality
        }
        // Each mapped reason sends two events: its own reason, then BUFFERING_END. A BUFFER_EMPTY
        // reason therefore yields BUFFERING_END twice.
        finishBufferingEventMessage?.let {
            event = RtLogFinishBufferingEvent(it)
            if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
                event.setP10_tl(curMillis)
            }
            setExtraParamsForEvent(
                event,
                currentPlayerState,
                logManager,
                lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
            )
            send(event)

            event = RtLogFinishBufferingEvent(RtLogFinishBufferingReason.BUFFERING_END)
            if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
                event.setP10_tl(curMillis)
            }
            setExtraParamsForEvent(
                event,
                currentPlayerState,
                logManager,
                lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
            )
            send(event)
        }
    }

    /**
     * The live timestamp is stored first, so the position computed right after uses it. A null
     * liveDateTime switches back to the plain clamped position. No event is sent.
     */
    override fun onProgressChanged(playbackInfo: VideoPlaybackInfo) {
        liveProgrammTs = playbackInfo.liveDateTime
        getVideoPositionMillis(playbackInfo.positionMs)
    }

    /**
     * An error that arrives while still buffering for the start first sends a bare start event.
     * After that the state becomes FATAL, and the error event carries the message, or "" if there
     * is none; errorCode and cause appear only in the debug text.
     */
    override fun onSourceError(
        errorCode: Int,
        message: String?,
        cause: Exception?,
        currentPlayInfo: VideoPlaybackInfo,
        problemDetails: RtProblemDetails?
    ) {
        if (enableLogging) {
            Log.e(TAG, "onSourceError")
        }
        val message1 = "onSourceError($errorCode, $message)"
        log(message1)
        if (currentPlayInfo.playerMode == RtVideoMode.BUFFERING
            && currentPlayInfo.bufferingReason == RtBufferingReason.STARTING
        ) {
            send(RtLogStartEvent())
        }
        currentPlayerState = RtPlayerLogStates.FATAL.code
        val event = RtLogErrorEvent(message.orEmpty())
        setExtraParamsForEvent(
            event,
            currentPlayerState,
            logManager,
            lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
        )
        send(event)
    }

    /**
     * This stamp is the start of the balancer wait computed in onTimelineChaged.
     */
    override fun onStartOptionsRequst(videoId: String) {
        if (enableLogging) {
            Log.e(TAG, "onStartOptionsRequst")
        }
        trackinfoStartMillis = System.currentTimeMillis()
    }

    // Запоминаем время начала загрузки чанка
    override fun onStartBufferingChunk(id: String) {
        workingChunks[id] = System.currentTimeMillis()
    }

    /**
     * Fills the fields one by one instead of through setExtraParamsForEvent, and adds the ad URL
     * and format. The position is whatever getVideoPositionMillis last stored.
     */
    override fun onStartPlayingAd(info: AdPlayingInfo) {
        currentPlayerState = RtPlayerLogStates.A_PLAYING.code
        val event = RtLogAdStart()
        event.setP5_view_id(logManager.currentVideoDetails?.viewId.toString())
        event.setP13_sm(lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code)
        if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
            event.setP10_tl(curVideoPositionMs.toInt())
        }
        event.setP20_edge(logManager.currentVideoDetails?.edge ?: "")
        event.setP21_dive(logManager.currentVideoDetails?.dive ?: "")
        event.setP22_bw(logManager.currentVideoDetails?.bandwidthMeter ?: 0)
        event.setP7_ps(currentPlayerState)
        event.setP23_axurl(logManager.currentVideoDetails?.adUrl.toString())
        event.setP24_aformat(info.adToShow?.originalAdType.toString())
        send(event)
    }

    /**
     * Replaces the video details with a new object that has only the hash and the track id (0 if
     * missing). It then sets the referer and the live type (NONE by default) and a fresh random
     * player id. State, quality, clock and position are reset before the start event, so that
     * event's relative time is close to 0.
     */
    override fun onStartVideoInitialization(video: RtVideo) {
        if (enableLogging) {
            Log.e(TAG, "onStartVideoInitialization")
        }
        logManager.setCurrentVideoDetails(
            RtLogVideoDetails(
                null,
                video.videoHash.orEmpty(),
                video.track_id ?: 0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        )
        logManager.currentVideoDetails?.setReferer(video.referer.orEmpty())
        logManager.setPlayerID(UUID.randomUUID().toString())
        logManager.currentVideoDetails?.setLiveType(video.rtVideoLiveType ?: RtVideoLiveType.NONE)
        currentPlayerState = RtPlayerLogStates.START.code
        prevQualityMode = null
        val event = RtLogStartEvent()
        event.setP7_ps(currentPlayerState)
        timeFromStart = System.currentTimeMillis()
        curVideoPositionMs.set(0)
        ignoreVideoStartingEvents = true
        send(event)
    }

    /**
     * The bandwidth estimate is stored in the details before setExtraParamsForEvent reads them, so
     * this event already carries the new value.
     */
    override fun onTenSecondsOfPlaying(bandwidth: RtBandwidthMeter) {
        if (enableLogging) {
            Log.e(TAG, "onTenSecondsOfPlaying")
        }
        logManager.currentVideoDetails?.setBandwidthMeter(bandwidth.bitrateEstimate)
        val event = RtLogOnTenSecondsOfPlaying()
        if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
            event.setP10_tl(curVideoPositionMs.toInt())
        }
        setExtraParamsForEvent(
            event,
            currentPlayerState,
            logManager,
            lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
        )
        send(event)
    }

    /**
     * Bumps the manager's video count on every call and copies bitrate, edge, dive and qualities
     * into the details. It derives both wait times from the trackinfo stamps, then sends the
     * balancer-finish event with the BALANCER_REQUEST state.
     */
    override fun onTimelineChaged(
        duration: Long,
        bitrate: Int,
        availableQualities: List<Int>?,
        edge: String?,
        dive: String?
    ) {
        if (enableLogging) {
            Log.e(TAG, "onTimelineChaged($duration)")
        }
        logManager.incrementVideoNum()
        logManager.currentVideoDetails?.setBitrate(bitrate)
        logManager.currentVideoDetails?.setEdge(edge)
        logManager.currentVideoDetails?.setDive(dive)
        logManager.currentVideoDetails?.setAvailableQualities(availableQualities)
        videoDurationMillis = duration

        waited4BalancerMillis = trackinfoFinishMillis - trackinfoStartMillis

        waited4TrackinfoMillis = System.currentTimeMillis() - trackinfoFinishMillis
        val event = RtLogBalancerRequestFinish()

        currentPlayerState = RtPlayerLogStates.BALANCER_REQUEST.code
        setExtraParamsForEvent(
            event,
            currentPlayerState,
            logManager,
            lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code
        )

        send(event)

        val message = "onTimelineChanged($duration)"
        log(message)
    }

    /**
     * The bitrate is divided by 1024, so 2_048_000 becomes 2000. Auto or manual is stored as the
     * detail quality, which onPlayerStateReadyForPlay later compares with prevQualityMode; after
     * that, the manager's checkQuality runs.
     */
    override fun onTrackSelected(bitrate: Int, auto: Boolean, w: Int, h: Int) {
        if (enableLogging) {
            Log.e(TAG, "onTrackSelected(bitrate=$bitrate,auto=$auto,w=$w,h=$h)")
        }
        logManager.currentVideoDetails?.setBitrate(bitrate / 1024)
        logManager.currentVideoDetails?.setQualityWidth(w)
        logManager.currentVideoDetails?.setQualityHeight(h)
        logManager.currentVideoDetails?.setQuality(if (auto) RtLogVideoQuality.AUTO else RtLogVideoQuality.MANUAL)
        logManager.checkQuality()
    }

    /**
     * Fills the details from the trackinfo and options responses. Missing values pass through as
     * null, except licensed, which becomes false. The finish stamp is taken after the details are
     * filled.
     */
    override fun onTrackinfoOptionsFinish(
        options: RtOptionsResponse?,
        trackinfo: RtPlayTrackinfoResponse?
    ) {
        if (enableLogging) {
            Log.e(TAG, "onTrackinfoOptionsFinish(${System.currentTimeMillis() - trackinfoStartMillis})")
        }
        val message = "onTrackinfoOptionsFinish(${System.currentTimeMillis() - trackinfoStartMillis})"
        log(message)

        currentPlayerState = RtPlayerLogStates.INITIALIZED.code

        val vd = logManager.currentVideoDetails

        vd?.setVideoDuration(trackinfo?.duration)
        vd?.setChannelId(trackinfo?.author?.id?.toString())
        vd?.setLicensed(trackinfo?.is_licensed ?: false)
        // A missing options response or view_id gives the text "null" here.
        vd?.setViewId(options?.view_id.toString())


        trackinfoFinishMillis = System.currentTimeMillis()
        val event = RtLogOptionRequestFinish()
        event.setP5_view_id(logManager.currentVideoDetails?.viewId.toString())
        event.setP7_ps(currentPlayerState)
        send(event)
    }

    /**
     * For the TV app type the viewport is always stored as FULLSCREEN and no event is sent.
     * Otherwise an event goes out only when entering FULLSCREEN from any other mode (including
     * null), or when going from FULLSCREEN to DEFAULT. Other moves only update lastViewport.
     */
    override fun onViewportChanged(mode: RtLogViewportModeEvent.RtLogViewportMode) {
        if (enableLogging) {
            Log.e(TAG, "onViewportChanged")
        }

        if (logManager.appType == "TV") {
            lastViewport = RtLogViewportModeEvent.RtLogViewportMode.FULLSCREEN
            return
        }

        if (
            (lastViewport != RtLogViewportModeEvent.RtLogViewportMode.FULLSCREEN
                    && mode == RtLogViewportModeEvent.RtLogViewportMode.FULLSCREEN
                    )
            || (lastViewport == RtLogViewportModeEvent.RtLogViewportMode.FULLSCREEN
                    && mode == RtLogViewportModeEvent.RtLogViewportMode.DEFAULT)
        ) {
            val event = RtLogViewportModeEvent(mode)
            if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
                event.setP10_tl(curVideoPositionMs.toInt())
            }
            event.setP13_sm(mode.code)
            // The new mode's code is used here, not lastViewport, because lastViewport still holds
            // the old mode.
            setExtraParamsForEvent(event, currentPlayerState, logManager, mode.code)
            send(event)
        }
        // Assigned after the check, so the comparison above always sees the previous mode.
        lastViewport = mode
    }

    override fun onIsAdultButtonClick() {
    }

    override fun onCacheChanged(spans: List<RtCacheSpan>) {
    }

    override fun onGrayErrorShown(error: PlayerControlsError) {
    }

    /**
     * Records the ad with its request stats and the time; a repeated uniqueId overwrites the
     * earlier entry. The URL is also stored in the details, where onStartPlayingAd and onAfterAd
     * read it.
     */
    override fun onAdRequestFinished(adInfo: AdPlayingInfo, it: VastRequester.VastReqStats) {
        startedAds[adInfo.uniqueId] = AdInfo(adInfo, it, System.currentTimeMillis())

        val event = RtLogAdRequestFinished()
        event.setP7_ps(currentPlayerState)
        event.setP13_sm(lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code)
        event.setP5_view_id(logManager.currentVideoDetails?.viewId.toString())
        if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
            event.setP10_tl(curVideoPositionMs.toInt())
        }
        event.setP20_edge(logManager.currentVideoDetails?.edge ?: "")
        event.setP21_dive(logManager.currentVideoDetails?.dive ?: "")
        event.setP22_bw(logManager.currentVideoDetails?.bandwidthMeter ?: 0)
        event.setP23_axurl(it.url)
        event.setP24_aformat(adInfo.adToShow?.originalAdType.toString())
        logManager.currentVideoDetails?.setAdUrl(it.url)
        send(event)
    }

    override fun onSeekTo() { }

    /**
     * Switches the state to A_REQUEST on every ad load, but takes the row start time only once.
     */
    override fun onAdStartLoading(ad: RtAd) {
        if (adRowStartMillis == null) {
            adRowStartMillis = System.currentTimeMillis()
        }
        currentPlayerState = RtPlayerLogStates.A_REQUEST.code
    }

    /**
     * When an error is passed, it first sends an error event with the FATAL state code, without
     * changing currentPlayerState. It always sends an ad-end event afterwards.
     */
    override fun onAfterAd(adPlayingInfo: AdPlayingInfo, error: Exception?) {
        // Убираем рекламу из списка начатых
        startedAds.remove(adPlayingInfo.uniqueId)
        // The format is read before any event is built; it is "" when there is no ad to show.
        val adTypeShort = adPlayingInfo.adToShow?.originalAdType ?: ""

        error?.let {
            val errorEvent = RtLogErrorEvent(
                when (it::class) {
                    VastTimeoutException::class -> {
                        "VastTimeoutException"
                    }
                    RtParseException::class -> {
                        "RtParseException"
                    }
                    VastInvalidResponseCodeException::class -> {
                        "VastInvalidResponseCodeException"
                    }
                    VastWrapperLimitExcceed::class -> {
                        "VastWrapperLimitExceed"
                    }

                    CreativeTimeoutException::class -> "CreativeTimeoutException"

                    CreativeInvalidResponseCodeException::class -> "CreativeInvalidResponseCodeException"
                    else -> {
                        "RtLogAdContentError"
                    }
                }
            )
            errorEvent.setP5_view_id(logManager.currentVideoDetails?.viewId.toString())
            errorEvent.setP7_ps(RtPlayerLogStates.FATAL.code)
            errorEvent.setP13_sm(lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code)
            errorEvent.setP20_edge(logManager.currentVideoDetails?.edge ?: "")
            errorEvent.setP21_dive(logManager.currentVideoDetails?.dive ?: "")
            errorEvent.setP22_bw(logManager.currentVideoDetails?.bandwidthMeter ?: 0)

            send(errorEvent)
        }

        val endEvent = RtLogAdEnd()
        endEvent.setP7_ps(currentPlayerState)
        endEvent.setP5_view_id(logManager.currentVideoDetails?.viewId.toString())
        if (logManager.currentVideoDetails?.liveType == RtVideoLiveType.NONE) {
            endEvent.setP10_tl(curVideoPositionMs.toInt())
        }
        endEvent.setP13_sm(lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code)
        endEvent.setP20_edge(logManager.currentVideoDetails?.edge ?: "")
        endEvent.setP21_dive(logManager.currentVideoDetails?.dive ?: "")
        endEvent.setP22_bw(logManager.currentVideoDetails?.bandwidthMeter ?: 0)
        endEvent.setP23_axurl(logManager.currentVideoDetails?.adUrl.toString())
        endEvent.setP24_aformat(adTypeShort)
        send(endEvent)
    }

    override fun onRenderedFirstFrame() {
    }

    /**
     * Chunks, ads and the live timestamp are cleared before the position is computed, so the
     * position is the player position clamped at 0.
     */
    override fun onStopCurrentVideo(info: VideoPlaybackInfo) {
        if (enableLogging) {
            Log.e(TAG, "onStopCurrentVideo")
        }
        val message = "onStopCurrentVideo()"
        log(message)
        workingChunks.clear()
        startedAds.clear()
        liveProgrammTs = null

        val curMillis = getVideoPositionMillis(info.positionMs)

        // With durationMs 60_000 and position 60_000 it returns without sending. With position 0
        // and duration 0 the ended event is still sent, with position 0.
        if (curMillis == info.durationMs && curMillis != 0L) {
            /* Если позиция воспроизведения == длительности, конец видео здесь не репортим */
            return
        }
        val position = curMillis / 1000
        val event = RtLogEndedEvent(position)
        event.setP5_view_id(logManager.currentVideoDetails?.viewId.toString())
        event.setP13_sm(lastViewport?.code ?: RtLogViewportModeEvent.RtLogViewportMode.DEFAULT.code)
        event.setP20_edge(logManager.currentVideoDetails?.edge ?: "")
        event.setP21_dive(logManager.currentVideoDetails?.dive ?: "")
        event.setP7_ps(currentPlayerState)
        send(event)
    }

    /**
     * Only writes debug output; no event is sent.
     */
    override fun onStartDownloadingHlsManifest() {
        if (enableLogging) {
            Log.e(TAG, "onStartDownloadingHlsManifest")
        }
    }

}
