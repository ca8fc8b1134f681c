/*
 * Wraps the IMA SDK for a single ad tag: loadImaAd inflates the ad layout, attaches it to the
 * player view, wires an ExoPlayer-based ad player into an ad display container and requests ads
 * from the tag URL. When the ads manager loads, its STARTED, SKIPPED, COMPLETED, CLICKED and error
 * events are relayed to the progress listener. pauseAd and resumeAd drive the ad player directly,
 * and destroy releases the manager and the loader and detaches the layout. Setup failures,
 * including a null or empty URL, surface as onLoadError.
 */
package ru.renritec.rutubeplayer.player.controller.ads.google

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.ui.PlayerView

import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.player.controller.RtPlayerView

class GoogleImaAdHelper(
    private val ctx: Context,
    private val view: RtPlayerView,
    private val url: String?,
    private val handleAudioFocus: Boolean,
    private val listener: GoogleImaAdProgressListener
) {
    private val TAG by lazy { "GoogleImaAdHelper" }

    private var sdkFactory: ImaSdkFactory? = null
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    private var adDisplayContainer: AdDisplayContainer? = null

    private var adPlayer: GoogleImaAdPlayer? = null
    private var layoutContainer: ViewGroup? = null
    private var adContainer: ViewGroup? = null

    /**
     * The language written into the IMA SDK settings.
     */
    private val language = "ru"

    private fun initImaSdk(): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        sdkFactory = ImaSdkFactory.getInstance()
        val sdkSettings = sdkFactory?.createImaSdkSettings()
        sdkSettings?.language = language

        // Inflated with no parent; the layout is attached afterwards through view.setAdView.
        val view = LayoutInflater.from(ctx).inflate(R.layout.player_google_ad_layout, null, false)
        layoutContainer = (view as? ViewGroup)
        val playerView = layoutContainer?.findViewById<PlayerView>(R.id.exo_player_view)
        adContainer = layoutContainer?.findViewById(R.id.ad_ui_container)

        var shouldInitDisplayContainer = false
        // Both views must be present in the layout, otherwise setup fails and loadImaAd reports
        // onLoadError.
        if (playerView != null && adContainer != null) {
            adPlayer = GoogleImaAdPlayer(listener, playerView, handleAudioFocus)
            this.view.setAdView(layoutContainer, false)
            shouldInitDisplayContainer = true
        }
        if (!shouldInitDisplayContainer) {
            return false
        }
        adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adContainer, adPlayer)
        adsLoader = sdkFactory?.createAdsLoader(ctx, sdkSettings, adDisplayContainer)
        // Loader errors map to onLoadError, kept apart from ads manager errors, which map to
        // onError below.
        adsLoader?.addAdErrorListener { listener.onLoadError() }
        adsLoader?.addAdsLoadedListener(GoogleImaAdsLoadedListener())
        return true
    }

    private fun startAdRequest() {
        // Destroys any manager left from an earlier request before asking again.
        adsManager?.destroy()
        // The non-null assertions rely on initImaSdk having returned true first.
        val request = sdkFactory!!.createAdsRequest().apply {
            adTagUrl = url
            // The content progress never changes: a position of 3 ms within a content duration of
            // 100000 ms (100 s).
            contentProgressProvider = ContentProgressProvider {
                VideoProgressUpdate(3, 100 * 1000)
            }
        }
        adsLoader!!.requestAds(request)
    }

    fun destroy() {
        adsManager?.destroy()
        adsManager = null
        adsLoader?.release()
        // The view is detached only when a layout was inflated.
        if (layoutContainer != null) {
            view.setAdView(null)
            adContainer = null
            layoutContainer = null
        }
    }

    fun loadImaAd() {
        if (!initImaSdk()) {
            listener.onLoadError()
            return
        }
        startAdRequest()
    }

    fun resumeAd() {
        // Reattaches the ad layout on every resume, then lets the ad player continue.
        view.setAdView(layoutContainer, false)
        adPlayer?.playAd()
    }

    fun pauseAd() {
        adPlayer?.pauseAd()
    }

    inner class GoogleImaAdsLoadedListener : AdsLoader.AdsLoadedListener {

        override fun onAdsManagerLoaded(managerLoadedEvent: AdsManagerLoadedEvent?) {
            // A null event or manager leaves no listeners wired, so no start or finish arrives and
            // only the controller's timeout ends the ad.
            adsManager = managerLoadedEvent?.adsManager
            if (adsManager == null) {
                return
            }
            adDisplayContainer?.adContainer?.requestFocus()
            adsManager?.addAdErrorListener { listener.onError() }

            adsManager?.addAdEventListener { event ->
                when(event.type) {
                    // Only STARTED maps to onStart; SKIPPED and COMPLETED both finish, and the
                    // flag is true only for a skip.
                    AdEvent.AdEventType.STARTED -> {
                        listener.onStart()
                    }
                    AdEvent.AdEventType.SKIPPED -> listener.onFinished(true)
                    AdEvent.AdEventType.COMPLETED -> listener.onFinished(false)
                    AdEvent.AdEventType.CLICKED -> listener.onClick()
                    else -> {}
                }
            }

            // The listeners are added before init and start, so the events raised from then on
            // reach them.
            adsManager?.init()
            adsManager?.start()
        }
    }
}
