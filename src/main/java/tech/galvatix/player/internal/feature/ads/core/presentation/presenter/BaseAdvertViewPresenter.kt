/*
 * Runs a linear advert or advert pod on its own ExoPlayer instance and keeps a BaseAdvertView, the
 * statistic interactor and two event managers in step with playback. onAdvertFetched picks a
 * single advert or steps through the pod sequence; each advert goes through onSingleAdvertFetched,
 * which prepares the player and sets up the skip, through-link and play-button UI. The
 * Player.Listener drives the next steps: an ended state moves to the next advert or closes, errors
 * are reported and skipped, and play/pause changes update the view and statistics. Main-thread
 * handlers run the one-second skip countdown, the remaining-time and quartile ticks, and the
 * delayed play-button hide. Presenter fields such as currentAdPosition, adSequencePlayed and the
 * quartile flags are shared by all these paths and reset by clearStatToggles, closeAds and
 * release.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

import kotlin.math.abs

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.internal.feature.ads.core.AdvertExoPlayer
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.model.LinearDisplayError
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileNotDisplaying
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileNotFound
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileTimeout
import tech.galvatix.player.internal.feature.ads.core.domain.model.UnexpectedDuration
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdSequence
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdvert
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiMediaFile
import tech.galvatix.player.internal.feature.ads.core.presentation.ui.BaseAdvertView
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.AdvertPlayerController

/**
 * Presenter for Advert Views.
 *
 * @property context used to access player's context.
 * @property errorInteractor allows to send VastErrors if any occur.
 * @property statInteractor allows to send statistic to the core.
 * @property componentEventManager event manager for outgoing client events
 * @property eventManager dispatches internal lifecycle events for Ads Statistic handling.
 */
internal open class BaseAdvertViewPresenter(
    private val context: Context,
    internal val errorInteractor: VastErrorInteractor,
    protected val statInteractor: AdvertStatisticInteractor,
    protected val componentEventManager: ComponentEventManager?,
    protected val eventManager: EventManager,
) : AdvertPlayerController {

    /**
     * Built lazily so the same listener instance can be added in initPlayer and removed again in
     * release.
     */
    private val listener: Player.Listener by uLazy {
        object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    onAdPlaybackEnded()
                }
                // READY can be reached more than once, for example after buffering, so the
                // pass-through counter and duration label are refreshed each time.
                if (state == Player.STATE_READY) {
                    val adSize =
                        adPod?.sequence?.ads?.size

                    // The counter is shown only for pods with two or more sequence adverts, e.g.
                    // "2 of 3".
                    if (adSize != null && adSize > 1) {
                        view?.showPassThrough(currentAdPosition, adSize)
                    }

                    val advertDuration = advert?.uiMediaFile?.duration
                    advertDuration?.let {
                        view?.updateDuration(it)
                    }
                }
            }

            /**
             * playWhenReady changes also when play() is first called during initPlayer, before the
             * player is READY.
             */
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

                view?.updatePlayButton(playWhenReady)
                notifyAdvertChangePlayStatus(playWhenReady)

                if (playWhenReady) {
                    startPlayButtonHideJob()

                    // Requiring READY means the play() made while the media is still loading sends
                    // no resume event; only user pauses and resumes on a loaded advert are
                    // counted.
                    if (player?.playbackState == Player.STATE_READY) {
                        statInteractor.sendResumeEvent()
                    }
                } else {
                    stopPlayButtonHideJob()
                    view?.showPlayButton()

                    if (player?.playbackState == Player.STATE_READY) {
                        statInteractor.sendPauseEvent()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // InvalidResponseCodeException is a subclass of HttpDataSourceException in
                // ExoPlayer, so it must be tested first or bad status codes would be reported as
                // timeouts.
                val advertError = when (error.cause) {
                    is HttpDataSource.InvalidResponseCodeException -> MediaFileNotFound
                    is HttpDataSource.HttpDataSourceException -> MediaFileTimeout
                    is UnrecognizedInputFormatException -> MediaFileNotDisplaying
                    else -> LinearDisplayError
                }
                errorInteractor.sendError(advertError)

                // play next ad in pod if has error while loading current one.
                if (adSequencePlayed) {
                    // After the sequence is marked played, playNextAd closes the adverts; before
                    // that, a non-user skip moves on to the next advert of the sequence.
                    playNextAd()
                } else {
                    onSkipPressed(false)
                }
            }
        }
    }

    /**
     * Shared by the skip countdown and the remaining-time job, so stopUpdateTimeJob clears both
     * kinds of pending runnable at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept separate so cancelling the play-button hide does not touch the countdown or time ticks.
     */
    private val hideHandler = Handler(Looper.getMainLooper())

    /**
     * Guards the impression so it is sent once per advert; clearStatToggles re-arms it.
     */
    private var isRenderFirstFrameSent = false
    /**
     * One-based index into the pod sequence of the advert now playing; 0 means none has started
     * yet.
     */
    internal var currentAdPosition = 0
    internal var adPod: UiAdPod? = null
    internal var adSequencePlayed = false
    internal var isSingleAdPlaying = false
    private var thirdQuartileSent = false
    private var midpointSent = false
    private var firstQuartileSent = false
    /**
     * Not reset by clearStatToggles, so the unexpected-duration error is sent at most once until
     * the presenter is discarded.
     */
    private var unexpectedDurationSent = false
    private var savedVolume: Float? = null

    private var isFirstInitTimeJob = true

    /**
     * Remembers playWhenReady at onPause so onResume only restarts an advert that was playing.
     */
    private var wasPlaying = false

    open var view: BaseAdvertView? = null
    internal var advert: UiAdvert? = null
    var player: SimpleExoPlayer? = null

    /**
     * Called by the view on the first rendered frame; sends the impression once per advert.
     */
    fun onRenderedFirstFrame() {
        if (!isRenderFirstFrameSent) {
            isRenderFirstFrameSent = true
            statInteractor.sendImpressions()
        }
    }

    /**
     * Dispatches on the sequence size: 0 plays the first buffet advert, 1 plays that advert alone,
     * and larger sequences step through playNextGroupAd.
     */
    fun onAdvertFetched(uiAdPod: UiAdPod) {
        val buffet = uiAdPod.buffet

        adPod = uiAdPod
        adPod
            ?.let { adPod ->
                player = null
                val adsSequence = adPod.sequence
                when (adsSequence.ads.size) {
                    0 -> {
                        buffet.firstOrNull()?.let {
                            isSingleAdPlaying = true
                            onSingleAdvertFetched(it)
                        } ?: return
                    }
                    1 -> {
                        isSingleAdPlaying = true
                        // The one ad of the sequence is its first: the sequence closes after it.
                        currentAdPosition = 1
                        adsSequence.ads.firstOrNull()?.let { onSingleAdvertFetched(it) } ?: return
                    }
                    else -> {
                        isSingleAdPlaying = false
                        playNextAd()
                    }
                }

            }
    }

    /**
     * Once adSequencePlayed is set this only closes; otherwise it advances through the sequence.
     */
    internal fun playNextAd() {
        view?.hideSkip()
        view?.hideSkipTime()
        adPod?.let {
            if (adSequencePlayed)
                closeAds()
            else playNextGroupAd(it.sequence)
        }
    }

    fun onResume() {
        if (wasPlaying) {
            player?.play()
        }
    }

    /**
     * Stores the state before pausing, so a paused advert stays paused after onResume.
     */
    fun onPause() {
        player?.let {
            wasPlaying = it.playWhenReady
            if (wasPlaying) player?.pause()
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    override fun skipAll() {
        skipAllAds()
    }

    override fun disableAll() {
        // skipping is banned
        eventManager.notify(UmaPlayerEvents.ADVERT_DISABLED)
    }

    /**
     * The through events are sent even when the advert has no link; with a link, the callback
     * takes precedence and the system ACTION_VIEW intent is used only when no callback is given.
     */
    fun onThroughPressed(advertiserTransitionCallback: ((link: String) -> Unit)?) {
        statInteractor.sentThroughEvents()
        advert?.advertiserLink?.let { link ->
            advertiserTransitionCallback?.invoke(link) ?: context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link),
                ),
            )
        }
    }

    /**
     * The listener is removed before release so no further state callbacks reach this presenter;
     * stopUpdateTimeJob also drops any pending skip countdown.
     */
    fun release() {
        view = null
        player?.removeListener(listener)
        player?.release()
        adPod = null
        adSequencePlayed = false
        stopUpdateTimeJob()
    }

    /**
     * Unmuting restores savedVolume and does nothing when no earlier mute has stored a value.
     */
    fun onMutePressed() {
        player?.audioComponent?.let { audioComponent ->
            if (audioComponent.volume.toInt() > 0) {
                savedVolume = audioComponent.volume
                audioComponent.volume = 0f
                statInteractor.sendMuteEvent()
                view?.mute()
            } else {
                savedVolume?.let {
                    audioComponent.volume = it
                    statInteractor.sendUnMuteEvent()
                    view?.unmute()
                }
            }
        }
    }

    /** The advert's play button: pauses a playing advert and resumes a paused one. */
    fun onPlayButtonPressed() {
        player?.let { if (it.playWhenReady) pause() else play() }
    }

    /**
     * Toggles the button and restarts the hide delay on every tap.
     */
    fun onPlayerPressed() {
        view?.changePlayButtonVisibility()
        startPlayButtonHideJob()
    }

    internal fun clearStatToggles() {
        isRenderFirstFrameSent = false
        firstQuartileSent = false
        midpointSent = false
        thirdQuartileSent = false
    }

    private fun initPlayButton() = view?.initPlayButton()

    /**
     * Order matters: the statistic object is set before any events are sent, and the player is
     * prepared before the skip countdown reads its position.
     */
    private fun onSingleAdvertFetched(advert: UiAdvert) {
        this.advert = advert
        statInteractor.setStat(advert.advertStat)
        initPlayer(advert.uiMediaFile)
        // advert started
        eventManager.notify(UmaPlayerEvents.ADVERT_START)
        initThrough(advert)

        // skipTimeMs wins over skipOffsetMs. With a 15000 ms media file, a skip time of 5000
        // starts the countdown, 20000 shows the video-after-advert view, and null offers skip at
        // once.
        val skipTime = advert.skipTimeMs ?: advert.skipOffsetMs

        when {
            skipTime != null && skipTime < advert.uiMediaFile.duration -> initSkipTime(skipTime)
            skipTime != null && skipTime >= advert.uiMediaFile.duration -> initVideoAfterTime()
            else -> {
                showSkipAd()
                // skip is available
                eventManager.notify(UmaPlayerEvents.SHOW_ADVERT_SKIP)
            }
        }
        initPlayButton()
        sendStartStats()
        componentEventManager?.notify(ComponentEvents.ADVERT_PLAYBACK_START)
    }

    private fun sendStartStats() {
        statInteractor.sendCreativeView()
        statInteractor.sendStartEvent()
    }

    /**
     * Re-posts itself every second until the skip is offered. With skipTime 5000, position 3500
     * gives 4500 < 5000 and shows 1500 ms left; at 4100 the 1000 ms margin gives 5100 and skip
     * appears.
     */
    internal fun initSkipTime(skipTime: Long) {
        val runnable: Runnable = object : Runnable {
            override fun run() {
                initSkipTime(skipTime)
            }
        }

        // Nothing is scheduled when no view is attached; when the player is missing the check is
        // retried a second later.
        view?.let { view ->
            player?.let { player ->
                if (player.currentPosition + 1000L >= skipTime) {
                    view.hideSkipTime()
                    view.showSkipAd()
                    // skip is available
                    eventManager.notify(UmaPlayerEvents.SHOW_ADVERT_SKIP)
                } else if (player.currentPosition + 1000L < skipTime) {
                    val timeLeft = skipTime - player.currentPosition
                    view.showSkipTime(timeLeft)
                    // skip countdown is running
                    eventManager.notify(UmaPlayerEvents.SHOW_ADVERT_SKIP_TIME)
                    handler.postDelayed(runnable, 1000L)
                } else {
                    handler.postDelayed(runnable, 1000L)
                }
            } ?: handler.postDelayed(runnable, 1000L)
        }
    }

    /**
     * A through button needs both a non-empty link and a clickable advert; an empty link text
     * falls back to the string resource.
     */
    private fun initThrough(advert: UiAdvert) {
        if (advert.advertiserLink.isNotEmpty() && advert.isClickable) {
            val through = advert.linkText.ifEmpty {
                context.resources.getString(R.string.uma_through_title)
            }
            view?.showThrough(through)
            // advert is clickable
            eventManager.notify(UmaPlayerEvents.SHOW_ADVERT_THROUGH)
        }
    }

    private fun initVideoAfterTime() {
        view?.showVideoAfterAdvert()
    }

    private fun showSkipAd() {
        view?.showSkipAd()
    }

    /**
     * Clearing the toggles lets the next advert send its own impression and quartiles.
     */
    private fun skipThisAd() {
        view?.apply {
            hideSkipTime()
            hideSkip()
        }
        clearStatToggles()
        playNextAd()
    }

    /**
     * Marking the sequence played makes the following playNextAd close all adverts instead of
     * advancing.
     */
    private fun skipAdSequence() {
        adSequencePlayed = true
        currentAdPosition = 0
        view?.hideSkipTime()
        view?.hideSkip()
        playNextAd()
    }

    private fun skipAllAds() {
        closeAds()
    }

    /**
     * Calls with byUser false (errors, completion) send no skip statistic and never take the
     * skip-whole-sequence branch.
     */
    fun onSkipPressed(byUser: Boolean = true) {
        if (byUser) {
            statInteractor.sendSkipEvent()
        }
        when {
            adPod == null -> {
                skipAllAds()
            }
            // When the sequence allows skipAll, a user skip inside it ends the whole sequence.
            byUser && adPod?.sequence?.skipAll == true -> {
                if (adSequencePlayed) {
                    skipThisAd()
                } else {
                    skipAdSequence()
                }
            }
            else -> skipThisAd()
        }
    }

    /**
     * Hides the view and notifies both managers before release clears the player and pod.
     */
    private fun closeAds() {
        view?.hide()
        componentEventManager?.notify(ComponentEvents.ON_ADVERT_HIDDEN)
        // advert ended
        eventManager.notify(UmaPlayerEvents.ADVERT_END)
        currentAdPosition = 0
        release()
    }

    /**
     * Reads as (adPod != null && adSequencePlayed) || isSingleAdPlaying, so a single advert
     * finishes through onAllAdsPlayed even when adPod is null.
     */
    private fun onAdPlaybackEnded() {
        statInteractor.sendComplete()
        clearStatToggles()
        if (adPod != null && adSequencePlayed || isSingleAdPlaying) {
            onAllAdsPlayed()
        } else {
            if (adPod != null) {
                playNextAd()
            }
        }
    }

    private fun onAllAdsPlayed() {
        // With a pod still set this goes through skipThisAd and playNextAd, where the position
        // passes the sequence size and closeAds runs; the assignments after it then reset the
        // remaining state.
        onSkipPressed(false)
        view?.hide()
        adPod = null
        adSequencePlayed = false
        currentAdPosition = 0
        clearStatToggles()
    }

    /**
     * An existing player is stopped and reused, keeping its listener and view binding; only a
     * missing player is built and wired up.
     */
    private fun initPlayer(mediaFile: UiMediaFile) {
        isFirstInitTimeJob = true
        player?.apply {
            stop()
            stopUpdateTimeJob()
        } ?: kotlin.run {
            val builder = SimpleExoPlayer.Builder(context).apply {
                setHandleAudioBecomingNoisy(true)
            }
            val advertPlayer = AdvertExoPlayer(builder)
            advertPlayer.addListener(listener)
            view?.setPlayer(advertPlayer)
            player = advertPlayer
        }

        player?.apply {
            setMediaSource(getMediaSource(mediaFile.url, mediaFile.timeout))
            prepare()
            play()
            // isFirstInitTimeJob is true here, so the first tick skips the duration comparison
            // made right after prepare().
            initUpdateTimeJob(mediaFile.duration, isFirstInitTimeJob)
        }

    }

    /**
     * The advert timeout is used for both connect and read, so a slow server surfaces as an HTTP
     * data source error that the listener reports as MediaFileTimeout.
     */
    private fun getMediaSource(uri: String, timeout: Int): ProgressiveMediaSource {
        val mediaItem = MediaItem.fromUri(uri)

        val dataSourceFactory: DataSource.Factory =
            DefaultHttpDataSource.Factory()
                .apply {
                    setUserAgent(Util.getUserAgent(context, "UmaPlayerAndroid"))
                    setConnectTimeoutMs(timeout)
                    setReadTimeoutMs(timeout)
                }
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

    /**
     * Each tick posts the next one through a recursive call with isFirstInitTimeJob false; the
     * chain stops when the position passes the duration or the handler is cleared.
     */
    private fun initUpdateTimeJob(
        duration: Long,
        isFirstInitTimeJob: Boolean,
    ) {
        // A gap over 999 ms between the advert's declared duration and the player's duration sends
        // UnexpectedDuration.
        if (isDifferentDuration(duration) && !unexpectedDurationSent && !isFirstInitTimeJob) {
            errorInteractor.sendError(UnexpectedDuration)
            unexpectedDurationSent = true
        }

        val runnable: Runnable = object : Runnable {
            override fun run() {
                val position = player?.currentPosition ?: 0L
                val timeLeft = duration - position
                if (timeLeft >= 0) {
                    view?.updateDuration(timeLeft)
                    initUpdateTimeJob(duration, false)
                    checkPositionProgressPoint(position, duration)
                }
            }
        }
        handler.postDelayed(runnable, 1000L)
    }

    /**
     * While the player does not yet know the duration it reports C.TIME_UNSET, which counts as no
     * difference.
     */
    private fun isDifferentDuration(advertDuration: Long): Boolean {
        val playerDuration = player?.duration ?: 0L
        if (playerDuration == C.TIME_UNSET) return false

        return abs(advertDuration - playerDuration) > 999L
    }

    /**
     * At most one milestone is sent per tick. With a 20000 ms advert at 11000 ms the percent is
     * 55, so a missed first quartile is sent now and the midpoint on the next tick.
     */
    private fun checkPositionProgressPoint(position: Long, duration: Long) {
        val percent = position.toDouble() / duration.toDouble() * 100
        when {
            (percent > 25.0 && !firstQuartileSent) -> {
                firstQuartileSent = true
                statInteractor.sendFirstQuartile()
            }
            (percent > 50.0 && !midpointSent) -> {
                midpointSent = true
                statInteractor.sendMidpoint()
            }
            (percent > 75.0 && !thirdQuartileSent) -> {
                thirdQuartileSent = true
                statInteractor.sendThirdQuartile()
            }
        }
    }

    private fun stopUpdateTimeJob() {
        handler.removeCallbacksAndMessages(null)
    }

    @Deprecated(
        message = "Unused constant",
        replaceWith = ReplaceWith("It\'s been using inside View now."),
    )
    private companion object {
        const val PLAY_BUTTON_HIDE_TIME = 2500L
    }

    /**
     * Any pending hide is cancelled first, so only the latest request hides the button after 2.5
     * seconds.
     */
    fun startPlayButtonHideJob() {
        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed(object : Runnable {
            override fun run() {
                view?.hidePlayButton()
            }
        }, PLAY_BUTTON_HIDE_TIME)
    }

    internal fun stopPlayButtonHideJob() {
        hideHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Sends the playWhenReady flag to client components under SHOULD_ADVERT_PLAY.
     */
    internal fun notifyAdvertChangePlayStatus(playWhenReady: Boolean) {
        val bundle = EventBundle().apply {
            put(EventBundleExtras.SHOULD_ADVERT_PLAY, playWhenReady)
        }
        componentEventManager?.notify(ComponentEvents.ADVERT_CHANGED_PLAY_STATUS, bundle)
    }

    /**
     * The position is incremented before indexing, so it is one-based. For a three-advert
     * sequence, positions 1 to 3 play ads[0] to ads[2] and the fourth call closes the adverts.
     */
    private fun playNextGroupAd(adSequence: UiAdSequence) {
        val size = adSequence.ads.size
        currentAdPosition++

        if (currentAdPosition > size) {
            currentAdPosition = 0
            adSequencePlayed = true
            closeAds()
        } else {
            val ad = adSequence.ads[currentAdPosition - 1]
            val creativeId =
                ad.internalInLine.creatives.map { it.id }.firstOrNull()

            onSingleAdvertFetched(ad)
            // Shown after onSingleAdvertFetched so the counter matches the advert just started.
            view?.showPassThrough(currentAdPosition, size)
        }
    }
}
