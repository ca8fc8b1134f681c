/*
 * Plays one Yandex instream ad under the shared ad-controller contract. play arms a timeout, then
 * builds a YandexInstreamAdHelper whose callbacks map load, completion and errors onto VAST
 * tracker events and controller listener calls. pause, resume and stop are forwarded to that
 * helper. Terminal paths go through finishAd, which stops the helper before reporting the result.
 */
package ru.renritec.rutubeplayer.player.controller.ads.yndx

import android.content.Context

import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeplayer.player.RtPlayer
import ru.renritec.rutubeplayer.player.controller.RtPlayerView
import ru.renritec.rutubeplayer.player.controller.ads.AdControllerListener
import ru.renritec.rutubeplayer.player.controller.ads.BaseAdController
import ru.renritec.rutubeplayer.player.controller.exception.CreativeInvalidResponseCodeException
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

internal class YandexAdsController(
    private val applicationContext: Context,
    private val pageId: String?,
    private val player: RtPlayer,
    listener: AdControllerListener,
    tracker: VastEventTracker,
    info: AdPlayingInfo,
    private val view: RtPlayerView
) : BaseAdController(listener, tracker, info) {

    /**
     * Never set to true here, so the helper is created with audio focus handling off and
     * catchesAudioFocus returns false.
     */
    private var handleAudioFocus = false

    init {
        setManualPlayerControl()
    }

    private var helper: YandexInstreamAdHelper? = null

    private var stopped = false

    /**
     * Stops first so the timeout and helper are torn down before the listener hears the result;
     * onComplete passes null for a normal finish.
     */
    private fun finishAd(e: Exception?) {
        stop()
        adControllerListener.onAdFinished(e)
    }

    private fun prepareViews() {
        view.setAdSkipButtonVisible(adPlayingInfo.uiInfo?.closeAdButtonVisible ?: false)
        view.setAdLinkVisible(adPlayingInfo.uiInfo?.canOpenLink ?: false)
        view.setAdPlaybackVisible(false)
        view.setAdTimeLeftVisible(false)
        view.setAdTimeLeft(null)
        view.setAdSkipSeconds(0)
    }

    override fun catchesAudioFocus(): Boolean {
        return handleAudioFocus
    }

    override fun pause() {
        super.pause()
        helper?.pauseAd()
    }

    override fun play() {
        // If loading takes too long, the timeout reports a loading error and finishes with the
        // timeout's exception.
        startTimeoutDisposable {
            vastEventTracker.onErrorLoading()
            finishAd(it)
        }
        helper = YandexInstreamAdHelper(applicationContext, view, pageId, handleAudioFocus, object : YandexAdProgressListener {
            override fun onComplete() {
                vastEventTracker.onAdComplete()
                finishAd(null)
            }

            override fun onError() {
                vastEventTracker.onErrorLoading()
                // The code -1 separates playback failures here from load failures, which use 0.
                finishAd(CreativeInvalidResponseCodeException(-1))
            }

            override fun onLoadSuccess() {
                // Loading succeeded, so the timeout must not fire later and end the ad.
                cancelTimeoutDisposable()
                prepareViews()
                adControllerListener.onAdReadyForPlay()
                adControllerListener.onAdStarted()
            }

            override fun onLoadError() {
                vastEventTracker.onErrorLoading()
                finishAd(CreativeInvalidResponseCodeException(0))
            }

            override fun onPauseContentVideo() {
                player.setVideoPlayWhenReady(false)
            }
        }).also {
            it.loadInstreamAd()
        }
    }

    override fun resume() {
        super.resume()
        helper?.resumeAd()
    }

    override fun stop() {
        stopped = true
        cancelTimeoutDisposable()
        helper?.destroy()
    }
}
