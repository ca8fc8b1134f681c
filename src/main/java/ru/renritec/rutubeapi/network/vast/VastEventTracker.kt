/*
 * Sends VAST tracking pixels for ad playback events across a chain of VAST documents. The
 * constructor gathers tracking data once. Wrapper data comes from the first ad of every document
 * whose wrapper has a wrapped URI. Inline data comes from the first ad of the last document,
 * keeping only the creative at selectedCreativeIndex. Each public callback maps a player event to
 * a VAST event name or an extension type, and sends a GET PixelRequest through the executor for
 * every matching URL.
 */
package ru.renritec.rutubeapi.network.vast

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.vast.model.VastCreative
import ru.renritec.rutubeapi.network.vast.model.VastExtension
import ru.renritec.rutubeapi.network.vast.model.VastRoot

class VastEventTracker(
        private val executor: RtNetworkExecutor,
        vasts: List<VastRoot>,
        private val logger: ((String) -> Unit)? = null,
        selectedCreativeIndex: Int
) {
    private val inlineExts: List<VastExtension>
    private val inlineErrors: List<String>
    private val inlineCreative: VastCreative?
    private val inlineImpressions: List<String>

    private val wrappersExts: List<VastExtension>
    private val wrappersErrors: List<String>
    private val wrappersCreatives: List<VastCreative>
    private val wrappersImpressions: List<String>

    init {
        // Documents keep their order. A document whose first ad is a wrapper without wrappedUri
        // contributes nothing.
        val wrappers = vasts.map { it.ad?.firstOrNull()?.wrapper }.filterNotNull().filter { it.wrappedUri != null }

        val inLine = vasts.lastOrNull()?.ad?.firstOrNull()?.inLine

        inlineExts = inLine?.extensions.orEmpty()
        inlineErrors = inLine?.errors.orEmpty()
        // An out-of-range index leaves this null, so only wrapper creatives are then tracked.
        inlineCreative = inLine?.creatives?.getOrNull(selectedCreativeIndex)
        inlineImpressions = inLine?.impressions.orEmpty()

        wrappersExts = wrappers.flatMap { it.extensions }
        wrappersErrors = wrappers.flatMap { it.errors }
        wrappersCreatives = wrappers.flatMap { it.creatives }
        wrappersImpressions = wrappers.flatMap { it.impressions }
    }

    /**
     * Names are compared verbatim with each tracking event's type, so their spelling must match
     * the VAST event names exactly.
     */
    private enum class VastEvents {
        creativeView,
        mute,
        unmute,
        pause,
        resume,
        rewind,
        start,
        firstQuartile,
        midpoint,
        thirdQuartile,
        complete,
        expand,
        collapse,
        fullscreen,
        exitFullscreen,
        acceptInvitation,
        close
    }

    /**
     * Wrapper creatives are handled before the inline one. Nothing records which events have
     * already fired, so a repeated callback sends its pixels again.
     */
    private fun callEvents(event: VastEvents) {
        (wrappersCreatives + inlineCreative).filterNotNull().map { it.trackingEvents }.filterNotNull().flatMap { it.filter { it.type == event.name } }.forEach {
            logger?.invoke("""TRACKING_EVENT '${event.name}' ${it.url}""")
            loadPixel(it.url)
        }
    }

    /**
     * Each matching extension's content is loaded as a pixel URL, inline extensions first.
     */
    private fun callExtensionsPixel(type: String) {
        inlineExts.filter { it.type == type }.forEach { ext ->
            loadPixel(ext.content)
        }
        wrappersExts.filter { it.type == type }.forEach { ext ->
            loadPixel(ext.content)
        }
    }

    private fun loadPixels(urls: List<String>?) {
        urls?.forEach {
            loadPixel(it)
        }
    }

    /**
     * Null URLs are dropped; every other URL becomes a separate GET with no body.
     */
    private fun loadPixel(url: String?) {
        if (url == null) {
            return
        }
        executor.execute(PixelRequest(url, METHOD.GET.name, null))
    }

    fun adPaused() {
        this.callEvents(VastEvents.pause)
    }

    fun adResumed() {
        this.callEvents(VastEvents.resume)
    }

    fun onAdComplete() {
        this.callEvents(VastEvents.complete)
    }

    fun onAdFirstQuartile() {
        this.callEvents(VastEvents.firstQuartile)
    }

    /**
     * Sends the creativeView tracking events plus every Impression URL, inline ones before wrapper
     * ones.
     */
    fun onAdImpression() {
        this.callEvents(VastEvents.creativeView)
        this.loadPixels(inlineImpressions)
        this.loadPixels(wrappersImpressions)
    }

    fun onAdMidpoint() {
        this.callEvents(VastEvents.midpoint)
    }

    fun onAdStarted() {
        this.callEvents(VastEvents.start)
    }

    fun onAdThirdQuartile() {
        this.callEvents(VastEvents.thirdQuartile)
    }

    /**
     * A volume of 0 counts as mute. Any other value, including a negative one, sends unmute, even
     * if the previous volume was also nonzero.
     */
    fun onAudioVolumeChanged(volume: Int) {
        if (volume == 0) {
            this.callEvents(VastEvents.mute)
        } else {
            this.callEvents(VastEvents.unmute)
        }
    }

    /**
     * The addClick extension fires only when asked. Click-tracking URLs of the selected inline
     * creative and of all wrapper creatives fire on every call.
     */
    fun onClick(callAddClickExtension: Boolean) {
        if (callAddClickExtension) {
            this.callExtensionsPixel("addClick")
        }

        inlineCreative?.clickTracking?.forEach {
            logger?.invoke("""VIDEO_CLICKS $it""")
            loadPixel(it)
        }

        wrappersCreatives.flatMap { it.clickTracking }.forEach {
            logger?.invoke("""WRAPPER VIDEO_CLICKS $it""")
            loadPixel(it)
        }
    }

    /**
     * Every error URL is sent, wrapper ones before inline ones, and each is logged after all
     * requests are queued.
     */
    fun onErrorLoading() {
        this.loadPixels(wrappersErrors + inlineErrors)
        (wrappersErrors + inlineErrors).forEach { logger?.invoke("""ERROR $it""") }
    }

    fun onExitFullscreen() {
        this.callEvents(VastEvents.exitFullscreen)
    }

    fun onFullscreen() {
        this.callEvents(VastEvents.fullscreen)
    }

    /**
     * A skip sends the close tracking events and then the skipAd extension pixels.
     */
    fun onSkip() {
        this.callEvents(VastEvents.close)
        this.callExtensionsPixel("skipAd")
    }

}
