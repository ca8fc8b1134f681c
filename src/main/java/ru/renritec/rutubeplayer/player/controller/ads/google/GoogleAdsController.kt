/*
 * Plays an ad through GoogleImaAdHelper, mapping its callbacks to VAST tracking and the shared ad
 * listener. play arms the base timeout, then builds the helper and starts its load. onStart
 * cancels the timeout, while a timeout, an error, a load failure or a finish all stop the helper
 * and report onAdFinished. Pause and resume forward to the helper after the base tracking events.
 * The controller marks itself as driving the player at construction and takes its audio-focus
 * answer from handleAudioFocus.
 */
package ru.renritec.rutubeplayer.player.controller.ads.google

import android.content.Context

import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeplayer.player.RtPlayer
import ru.renritec.rutubeplayer.player.controller.RtPlayerView
import ru.renritec.rutubeplayer.player.controller.ads.AdControllerListener
import ru.renritec.rutubeplayer.player.controller.ads.BaseAdController
import ru.renritec.rutubeplayer.player.controller.exception.CreativeInvalidResponseCodeException
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

class GoogleAdsController(
    applicationContext: Context,
    private val url: String?,
    private val player: RtPlayer,
    listener: AdControllerListener,
    vastEventTracker: VastEventTracker,
    adPlayingInfo: AdPlayingInfo,
    private val view: RtPlayerView
) : BaseAdController(listener, vastEventTracker, adPlayingInfo) {

    private val applicationContext = applicationContext

    /**
     * A constant false that is passed to the helper and returned from catchesAudioFocus.
     */
    @Suppress("ConstantConditionIf")
    private val handleAudioFocus = false

    private var helper: GoogleImaAdHelper? = null

    override fun play() {
        // The timer is armed before loading, so an ad that never reaches onStart still ends here
        // with the timeout error.
        startTimeoutDisposable { error ->
            vastEventTracker.onErrorLoading()
            stop()
            adControllerListener.onAdFinished(error)
        }

        GoogleImaAdHelper(applicationContext, view, url, handleAudioFocus, object : GoogleImaAdProgressListener {
            override fun onError() {
                vastEventTracker.onErrorLoading()
                stop()
                // Errors from the loaded ads manager report code -1, while onLoadError below
                // reports 0.
                adControllerListener.onAdFinished(CreativeInvalidResponseCodeException(-1))
            }

            override fun onLoadError() {
                vastEventTracker.onErrorLoading()
                stop()
                adControllerListener.onAdFinished(CreativeInvalidResponseCodeException(0))
            }

            override fun onStart() {
                cancelTimeoutDisposable()
                adControllerListener.onAdStarted()
            }

            // skipped is ignored; a skip and a completion both finish without an error.
            override fun onFinished(skipped: Boolean) {
                stop()
                adControllerListener.onAdFinished(null)
            }

            override fun onClick() {
                vastEventTracker.onClick(true)
            }
        }).apply {
            // helper is assigned before loadImaAd, so a setup failure that calls onLoadError and
            // then stop can still destroy it.
            helper = this
            loadImaAd()
        }
    }

    override fun pause() {
        super.pause()
        helper?.pauseAd()
    }

    override fun resume() {
        super.resume()
        helper?.resumeAd()
    }

    private var stopped: Boolean = false
    override fun stop() {
        stopped = true
        cancelTimeoutDisposable()
        helper?.destroy()
    }

    init {
        // Runs after the property initializers and marks this controller as driving the player
        // itself.
        setManualPlayerControl()
    }

    override fun catchesAudioFocus() = handleAudioFocus

}
