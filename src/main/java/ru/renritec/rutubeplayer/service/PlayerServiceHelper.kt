/*
 * Keeps an Android media session and the player's foreground notification in step with the
 * playlist controller. init registers a controller listener and a session callback, so media
 * buttons reach the controller and controller events reach the session. Each event stores a
 * playback state in metadataStateCompat and then either rebuilds the notification or only
 * republishes metadata; it rebuilds only once a notification has already been built.
 * makeForegroundNotification works under notifyLock in a fixed order: resolve the video and state,
 * publish the playback state, then build the notification. Preview images load on a single
 * background thread that publishes metadata again and rebuilds the notification when it finishes.
 * Call init before anything else and destroy at the end.
 */
package ru.renritec.rutubeplayer.service

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import ru.renritec.rutubeapi.network.log.events.player.RtLogViewportModeEvent
import ru.renritec.rutubeapi.network.request.options.RtOptionsResponse
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoResponse
import ru.renritec.rutubeapi.network.vast.VastRequester
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtProblemDetails
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.model.RtVideoQuality
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo
import ru.renritec.rutubeplayer.model.ads.RtAd
import ru.renritec.rutubeplayer.player.RtBufferingReason
import ru.renritec.rutubeplayer.player.controller.IPlayerEmptyListener
import ru.renritec.rutubeplayer.player.controller.RenritecPlayerPlaylistController
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError

/**
 * Owns the media session that its service exposes, and shares the service's playlist controller
 * and image loader.
 */
internal class PlayerServiceHelper(val svc: PlayerServiceBase) {


    internal val renritecPlayerController: RenritecPlayerPlaylistController = svc.renritecPlayerPlaylistController
    internal val playerServiceImgHelper: PlayerServiceImgHelperContract = svc.imageLoaderManager
    /**
     * Guards notification building, which runs both on the caller's thread and on the image
     * thread. JVM monitors are reentrant, so processNotificationUpdate can lock again while
     * makeForegroundNotification already holds the lock.
     */
    private val notifyLock = Any()
    /**
     * A single worker thread, so preview loads run one at a time in the order they were submitted.
     */
    private val service = Executors.newFixedThreadPool(1)
    /**
     * A PlaybackStateCompat state for the next publish. Null means the state is worked out from
     * the controller's isPaused in checkCurrentVideo.
     */
    private var metadataStateCompat: Int? = null
    private var mediaSession: MediaSessionCompat? = null
    private var future: Future<Bitmap>? = null
    /**
     * The last preview that loaded. It is reused as album art, and while it is null,
     * checkCurrentVideo asks for a reload even when the video has not changed.
     */
    private var bitmap: Bitmap? = null
    private var lastVideo: RtVideo? = null

    private var notifyManager: PlayerServiceNotifyManager? = null

    /**
     * Chooses makeExoNotify over makeStdNotify. It starts false, so the standard notification is
     * built from the session and lastVideo.
     */
    private var useExoNotify = false
    /**
     * Controls of the session's own controller, so callers that use them go through
     * mediasSessionCallback just like media buttons do.
     */
    var transportControls: MediaControllerCompat.TransportControls? = null
        private set

    /**
     * Set by the first notification build. Until then, controller events only update metadata, so
     * they never create the first notification themselves.
     */
    private var updateNotifyFromController = false


    /**
     * Unregisters before releasing, so no later controller event touches a released session.
     */
    fun destroy() {
        renritecPlayerController.removeListener(controllerListener)
        mediaSession?.release()
    }

    /**
     * Before this runs, mediaSession is null and every mediaSession?. call elsewhere does nothing.
     */
    fun init() {
        renritecPlayerController.addListener(controllerListener)
        notifyManager = PlayerServiceNotifyManager(svc)
        mediaSession = MediaSessionCompat(svc, "PlayerServiceBase")
        transportControls = mediaSession?.controller?.transportControls
        mediaSession?.isActive = true

        // Declares that this session handles media buttons and transport controls, so the callback
        // below receives them.
        mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mediaSession?.setCallback(mediasSessionCallback)
        // Placeholder metadata, shown until updateMediaSessionMetadata publishes the real author
        // and title.
        val builder = MediaMetadataCompat.Builder()
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Unknown song")
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Unknown artist")
        mediaSession?.setMetadata(builder.build())

    }

    private val TAG: String by lazy { "PlayerServiceHelper" }

    /**
     * Each handler forwards the request to the controller, then rebuilds the notification so its
     * actions and state match.
     */
    private val mediasSessionCallback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
        override fun onFastForward() {
            renritecPlayerController.onSkipClick(true)
            makeForegroundNotification()
        }

        // The toggle is sent only while the controller is playing, so a pause request while
        // already paused changes nothing.
        override fun onPause() {
            metadataStateCompat = PlaybackStateCompat.STATE_PAUSED
            if (!renritecPlayerController.isPaused) {
                renritecPlayerController.onPlayButtonClick()
            }
            makeForegroundNotification()
        }

        // Unlike onPause, this calls onPlayButtonClick without checking isPaused first.
        override fun onPlay() {
            metadataStateCompat = PlaybackStateCompat.STATE_PLAYING
            renritecPlayerController.onPlayButtonClick()
            makeForegroundNotification()
        }

        override fun onRewind() {
            renritecPlayerController.onSkipClick(false)
            makeForegroundNotification()
        }

        override fun onSkipToNext() {
            renritecPlayerController.onNextVideoClick()
            makeForegroundNotification()
        }

        override fun onSkipToPrevious() {
            renritecPlayerController.onPreviousVideoClick()
            makeForegroundNotification()
        }
    }

    /**
     * Runs only when the controller allows background use and no cast device is leading. The error
     * flag is passed in so that case can be decided separately. checkCurrentVideo must run first,
     * because it fills a null metadataStateCompat before setMediaPlaybackState reads it.
     */
    fun makeForegroundNotification() {
        if (renritecPlayerController.canUseBackground(
                metadataStateCompat == PlaybackStateCompat.STATE_ERROR) && !renritecPlayerController.isChromeCastLeading
        ) {
            synchronized(notifyLock) {
                checkCurrentVideo()
                setMediaPlaybackState(metadataStateCompat ?: PlaybackStateCompat.STATE_NONE)
                processNotificationUpdate()
            }
        }
    }

    /**
     * Decides whether the preview must be reloaded. Example: lastVideo has hash "a", the
     * controller's video has hash "a" and bitmap is set, so there is no reload. If the
     * controller's video has hash "b", or bitmap is null, lastVideo becomes the controller's video
     * and a reload is requested. A null controller hash never counts as a change.
     */
    private fun checkCurrentVideo() {
        if (metadataStateCompat == null) {
            if (!renritecPlayerController.isPaused) {
                metadataStateCompat = PlaybackStateCompat.STATE_PLAYING
            } else {
                metadataStateCompat = PlaybackStateCompat.STATE_PAUSED
            }
        }
        var needUpdateVideo = true
        if (lastVideo != null) {
            val currentLastVideoHash = renritecPlayerController.video?.videoHash
            val videoChanged = currentLastVideoHash != null && currentLastVideoHash != lastVideo?.videoHash
            if (videoChanged || bitmap == null) {
                lastVideo = renritecPlayerController.video
            } else {
                needUpdateVideo = false
            }
        } else {
            lastVideo = renritecPlayerController.video
        }
        updateMediaSessionMetadata(needUpdateVideo)
    }

    /**
     * Also called from the image thread after a preview load.
     */
    private fun processNotificationUpdate() {
        synchronized(notifyLock) {
            if (useExoNotify) {
                notifyManager?.makeExoNotify(renritecPlayerController?.videoPlayer)
            } else {
                notifyManager?.makeStdNotify(mediaSession, lastVideo)
            }
            updateNotifyFromController = true
        }
    }

    /**
     * Pause actions are offered for buffering and playing, and play actions for paused. Any other
     * state, such as connecting, error or none, gets no actions, an unknown position and speed 0.
     * Example: paused at 12000 ms with speed coefficient 1.5 gives STATE_PAUSED, 12000 and 1.5.
     * With no speed set, the speed is 1.
     */
    private fun setMediaPlaybackState(state: Int) {
        val playbackStateBuilder = PlaybackStateCompat.Builder()
        if (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            if (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING) {
                playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE)
            } else {
                playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE)
            }
        }
        val playInfo = renritecPlayerController.getCurrentPlayInfo()
        if (playInfo == null) {
            playbackStateBuilder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f)
        } else {
            val pos = playInfo.positionMs
            if (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
                playbackStateBuilder.setState(state, playInfo.positionMs, playInfo.currentSpeed?.coefficient?.toFloat() ?: 1f)
            } else {
                playbackStateBuilder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f)
            }
        }
        mediaSession?.setPlaybackState(playbackStateBuilder.build())
    }

    /**
     * Publishes author, title, duration and any cached art right away, then may load a new preview
     * in the background.
     */
    private fun updateMediaSessionMetadata(needUpdateImage: Boolean) {
        val info = renritecPlayerController.getCurrentPlayInfo()
        val metadataBuilder = MediaMetadataCompat.Builder()
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, lastVideo?.author)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, lastVideo?.title)
        if (info != null) {
            metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, info.durationMs)
        }
        if (bitmap != null) {
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
        }
        mediaSession?.setMetadata(metadataBuilder.build())
        // The load is skipped when the video has no preview_url or an empty one.
        if (needUpdateImage && lastVideo?.preview_url != null && !lastVideo?.preview_url.isNullOrEmpty()) {
            future = playerServiceImgHelper.getLoadingFuture()
            // Waits at most 500 ms for the image future. On success the bitmap is cached for later
            // publishes. On a timeout or any other exception it only logs, but the metadata is
            // still republished and the notification rebuilt.
            service.submit(Runnable {
                try {
                    val loadedBitmap = future?.get(500, TimeUnit.MILLISECONDS)
                    metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, loadedBitmap)
                    bitmap = loadedBitmap
                    future?.cancel(false)
                    future = null
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
                mediaSession?.setMetadata(metadataBuilder.build())
                processNotificationUpdate()
            })
        }
    }

    /**
     * Events that change what the session should show set metadataStateCompat and then refresh.
     * The other events are left empty.
     */
    private val controllerListener = object : IPlayerEmptyListener() {

        override fun interceptVideoOpen(playlist: List<RtVideo>) {}

        // Ads are shown to the session as paused.
        override fun onStartPlayingAd(ad: AdPlayingInfo?) {
            metadataStateCompat = PlaybackStateCompat.STATE_PAUSED
            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }

        override fun onAdRequestFinished(ad: AdPlayingInfo?, stats: VastRequester.VastReqStats) {
            // nothing
        }

        // Returns to playing after an ad, whether or not it failed.
        override fun onAfterAd(playingAdInfo: AdPlayingInfo, e: Exception?) {
            metadataStateCompat = PlaybackStateCompat.STATE_PLAYING
            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }

        override fun onViewportChanged(mode: RtLogViewportModeEvent.RtLogViewportMode) {}

        override fun onCacheChanged(cacheSpans: List<RtCacheSpan>?) {}

        override fun onFinishBufferingChunk(time: Long, reason: String?) {}

        override fun onStartBufferingChunk(chunk: String?) {}

        override fun onProgressChanged(playbackInfo: VideoPlaybackInfo) {}

        override fun onStartOptionsRequst(videoId: String) {}

        // Losing audio focus pauses the player, so the session shows paused too.
        override fun onLostAudioFocusAndPaused(currentPlayInfo: VideoPlaybackInfo) {
            metadataStateCompat = PlaybackStateCompat.STATE_PAUSED
            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }

        override fun onPlayButtonClick(currentPlayingIsPlay: Boolean, currentPlayInfo: VideoPlaybackInfo) {}


        override fun onIsAdultButtonClick() {}


        override fun onNextVideoClick() {}
        override fun onPreviousVideoClick() {}
        override fun onPlayerCreated(videoEntityId: Long) {}

        override fun onStartDownloadingHlsManifest() {}

        override fun onSeekTo() {}
        override fun onReplayVideo() {}


        override fun onPlayerStateBuffering(playbackInfo: VideoPlaybackInfo, bufferingReason: RtBufferingReason) {}

        override fun onPlayerStateEnded(videoEntityId: Long, lastPlayPosition: Long) {}

        // Stores the new video before refreshing, so the metadata-only path shows its title. On
        // the notification path, checkCurrentVideo may replace it with the controller's video.
        // STATE_CONNECTING publishes no actions and an unknown position.
        override fun onStartVideoInitialization(video: RtVideo) {
            lastVideo = video
            metadataStateCompat = PlaybackStateCompat.STATE_CONNECTING
            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }

        override fun onTrackinfoOptionsFinish(
            optionsResponse: RtOptionsResponse?,
            trackinfoResponse: RtPlayTrackinfoResponse?
        ) {
        }

        override fun onRenderedFirstFrame() {
        }
        override fun onTrackSelected(periodIndex: Int, selectedAuto: Boolean, width: Int, height: Int) {

        }
        override fun onSourceError(
            errorCode: Int,
            hint: String?,
            e: Exception?,
            currentPlayInfo: VideoPlaybackInfo,
            details: RtProblemDetails?
        ) {
            // STATE_ERROR is also what makeForegroundNotification passes to canUseBackground as
            // true.
            metadataStateCompat = PlaybackStateCompat.STATE_ERROR
            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }

        override fun onTimelineChaged(
            duration: Long,
            adGroupsCount: Int,
            adPositionsMs: List<Int>?,
            currentMediaId: String?,
            newMediaId: String?
        ) {
        }

        // Clears the cached video, state and preview, so the next build takes the controller's
        // video, reloads its preview and works out the state from isPaused.
        override fun onStopCurrentVideo(previousPlayback: VideoPlaybackInfo?) {
            lastVideo = null
            metadataStateCompat = null
            bitmap = null
        }

        override fun onAdStartLoading(ad: RtAd) {
            metadataStateCompat = PlaybackStateCompat.STATE_PAUSED
            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }

        // After playback ends and resets to the start, the session shows paused.
        override fun onVideoResetToStartAfterEnd() {
            metadataStateCompat = PlaybackStateCompat.STATE_PAUSED
            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }

        override fun onChromeCastStartPlaing() {
            //nothing
        }

        // Clearing the state lets the next notification build take it from isPaused. The
        // metadata-only path publishes no playback state at all.
        override fun onPlayerStateReadyForPlay(playbackInfo: VideoPlaybackInfo, playbackState: RtBufferingReason, suggestedQuality: RtVideoQuality) {
            metadataStateCompat = null
            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }

        // Handled the same as onSourceError.
        override fun onGrayErrorShown(playerControlsError: PlayerControlsError) {
            metadataStateCompat = PlaybackStateCompat.STATE_ERROR

            if (updateNotifyFromController) {
                makeForegroundNotification()
            } else {
                updateMediaSessionMetadata(false)
            }
        }
    }
}
