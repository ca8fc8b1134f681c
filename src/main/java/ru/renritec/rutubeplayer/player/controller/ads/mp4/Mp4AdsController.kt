/*
 * Plays one VAST MP4 creative through the ad playback of RtPlayer and turns the player's callbacks
 * into VAST tracking events and ad view updates. play() checks the media file URL and starts
 * playback with two listeners: the controller listener and an inline IVastAdEvents object. It then
 * sets up the view. The inline listener's progress callback sends impression and start once, sends
 * each quartile when its threshold is crossed (compared against lastAdPlayProgress), and ends the
 * ad when position reaches duration. Pause, resume and link clicks switch the player's ads
 * play-when-ready flag, and load errors are mapped to creative exceptions before the ad is
 * finished.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mp4

import com.google.android.exoplayer2.upstream.HttpDataSource
import java.net.SocketTimeoutException
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import ru.renritec.rutubeapi.network.vast.IVastAdEvents
import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeapi.network.vast.model.VastMediaFile
import ru.renritec.rutubeplayer.player.RtPlayer
import ru.renritec.rutubeplayer.player.controller.ads.AdControllerListener
import ru.renritec.rutubeplayer.player.controller.ads.BaseAdController
import ru.renritec.rutubeplayer.player.controller.ads.RtPlayerAdsView
import ru.renritec.rutubeplayer.player.controller.exception.CreativeInvalidResponseCodeException
import ru.renritec.rutubeplayer.player.controller.exception.CreativeTimeoutException
import ru.renritec.rutubeplayer.player.controller.exception.CreativeUnknownException
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

/**
 * Контроллер рекламы, проигрывающий MP4-креатив VAST через [RtPlayer]
 * и отправляющий события прогресса в трекер.
 */
class Mp4AdsController(
    private val selectedMediaFile: VastMediaFile?,
    private val player: RtPlayer,
    adControllerListener: AdControllerListener,
    vastEventTracker: VastEventTracker,
    adPlayingInfo: AdPlayingInfo,
    private val view: RtPlayerAdsView
) : BaseAdController(adControllerListener, vastEventTracker, adPlayingInfo) {

    /**
     * Position in ms from the previous progress tick, used as the lower bound of each threshold
     * check. It starts at 0 and nothing in this class resets it, so one instance tracks one
     * playback.
     */
    private var lastAdPlayProgress = 0L

    /**
     * Playback is paused only when the base class does not handle the click and the link is
     * allowed to open. The click is always reported as consumed.
     */
    override fun onLinkClick(): Boolean {
        if (!super.onLinkClick()) {
            val uiInfo = adPlayingInfo.uiInfo
            if (uiInfo?.canOpenLink == true) {
                player.setAdsPlayWhenReady(false)
            }
        }
        return true
    }

    override fun pause() {
        super.pause()
        player.setAdsPlayWhenReady(false)
    }

    override fun play() {
        val source = selectedMediaFile?.url?.trim()
        // A missing or blank URL ends the ad at once with a null error, so the listener moves on
        // without playback.
        if (source.isNullOrBlank()) {
            stop()
            adControllerListener.onAdFinished(null)
            return
        }

        player.setAdsPlayWhenReady(true)

        // adToShow is dereferenced with !!, so it must be set before play() is called. Both
        // adControllerListener and the inline tracker receive the player's ad events.
        player.playAd(
            source,
            adPlayingInfo.adToShow!!.adtimeout,
            listOf(
                adControllerListener,
                object : IVastAdEvents {

                    // Guards the one-time impression and start events. A tick at position 0 does
                    // not count.
                    private var isFirstFrame = true

                    override fun onAdReadyForPlay() {
                        this@Mp4AdsController.adControllerListener.onAdReadyForPlay()
                    }

                    override fun onAdProgress(position: Long, duration: Long) {
                        if (isFirstFrame && position > 0) {
                            isFirstFrame = false
                            vastEventTracker.onAdImpression()
                            vastEventTracker.onAdStarted()
                            adControllerListener.onAdStarted()
                        }
                        // Fraction for the progress bar: duration 20000 and position 5000 give
                        // 0.25. A duration of 0 or less, or a position past the duration, shows a
                        // full bar.
                        val pos = if (duration > 0 && position <= duration) {
                            1F * position / duration
                        } else {
                            1F
                        }
                        val quart = 4
                        // Every threshold crossed since the last position sends its tracker
                        // event. With duration 20000, a tick from 4000 to 6000 crosses 5000 and
                        // sends the first quartile. A tick from 4000 to 11000 sends the first
                        // quartile and then the midpoint at 10000.
                        if (isProgressReached(lastAdPlayProgress, duration / quart, position)) {
                            vastEventTracker.onAdFirstQuartile() // 1/4 progress
                        }
                        if (isProgressReached(lastAdPlayProgress, duration / 2, position)) {
                            vastEventTracker.onAdMidpoint() // 1/2 progress
                        }
                        if (isProgressReached(lastAdPlayProgress, duration * 3 / quart, position)) {
                            vastEventTracker.onAdThirdQuartile() // 3/4 progress
                        }
                        // With duration 0, lastProgress < reach is false from the start, so no
                        // quartile or complete event fires, and the check below ends the ad on the
                        // first tick.
                        if (isProgressReached(lastAdPlayProgress, duration, position)) {
                            vastEventTracker.onAdComplete() // full progress
                        }
                        lastAdPlayProgress = position

                        view.apply {
                            setAdProgress(pos, 0F)
                            // Rounds up: duration 20000 and position 4500 give ceil(15.5) = 16
                            // seconds.
                            val secondsLeft = ceil((duration - position) / 1000.0).toInt()
                            setAdTimeLeft(secondsLeft)
                            val skipIn = adPlayingInfo.uiInfo?.realSkipTime ?: 0
                            // Elapsed time is rounded down: realSkipTime 5 at position 2900 gives
                            // 5 - 2 = 3. The result is clamped at 0 once the skip time has passed.
                            val secondsSkipRemaining = max(0, skipIn - floor(position / 1000.0).toInt())
                            setAdSkipSeconds(secondsSkipRemaining)
                        }

                        // The end is detected from progress. stop() followed by onAdFinished(null)
                        // reports a normal finish.
                        if (position >= duration) {
                            stop()
                            adControllerListener.onAdFinished(null)
                        }
                    }

                    override fun onErrorLoading(error: Exception?) {
                        // A null error is ignored: nothing is tracked and playback is not stopped.
                        if (error != null) {
                            val creativeError = when {
                                // Compares exact classes rather than using is, so subclasses of
                                // SocketTimeoutException fall through to CreativeUnknownException.
                                error.cause?.let { it::class == SocketTimeoutException::class } == true -> {
                                    CreativeTimeoutException()
                                }

                                // Also an exact class match. The HTTP status code is passed on in
                                // the creative exception.
                                error::class == HttpDataSource.InvalidResponseCodeException::class -> {
                                    val code = (error as HttpDataSource.InvalidResponseCodeException).responseCode
                                    CreativeInvalidResponseCodeException(code)
                                }

                                else -> {
                                    CreativeUnknownException()
                                }
                            }
                            vastEventTracker.onErrorLoading()
                            stop()
                            adControllerListener.onAdFinished(creativeError)
                        }
                    }

                    override fun onBufferingProgress(progress: Float) {
                    }
                }
            )
        )

        val uiInfo = adPlayingInfo.uiInfo
        view.apply {
            setAdSkipButtonVisible(uiInfo?.closeAdButtonVisible ?: false)
            setAdLinkVisible(uiInfo?.canOpenLink ?: false)
            setAdLinkText(uiInfo?.linkText)
            // Controls are shown only when uiInfo exists and controlsHidden is false.
            setAdPlaybackVisible(uiInfo?.controlsHidden == false)
            setAdLinkVisible(uiInfo?.canOpenLink ?: false)
            // Clears the time left until the first progress tick sets it.
            setAdTimeLeft(null)
        }
    }

    override fun resume() {
        super.resume()
        player.setAdsPlayWhenReady(true)
    }

    /**
     * Stops the player only and does not notify the listener, so callers report onAdFinished
     * themselves.
     */
    override fun stop() {
        player.stopPlayingAd()
    }

    companion object {
        /**
         * True only on the tick that moves from below reach to at or above it. For example, last
         * 4000, reach 5000 and reached 6000 give true, and the next tick from 6000 gives false.
         */
        private fun <T : Comparable<T>> isProgressReached(lastProgress: T, reach: T, reached: T): Boolean {
            return lastProgress < reach && reached >= reach
        }
    }
}
