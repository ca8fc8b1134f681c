package ru.renritec.rutubeplayer.player.controller.helper

import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.request.options.RtAdType
import ru.renritec.rutubeapi.network.vast.VastRequest
import ru.renritec.rutubeapi.network.vast.VastRequester
import ru.renritec.rutubeapi.network.vast.VastResponse
import ru.renritec.rutubeplayer.model.ads.RtAd

/**
 * Loads the VAST chain of one ad slot ahead of its showing, and hands the result to the listener
 * set with [setOnFinished] once both the result and [callListenerWhenReady] have come. A slot may be
 * loaded [maxAdShowCount] times.
 */
class AdPreloader(
    val ad: RtAd,
    private val networkExecutor: RtNetworkExecutor,
    private val maxAdShowCount: Int,
    private val templateFiller: IParametrizedTemplateFiller
) {
    private val groupId = "ad-preloader-${System.identityHashCode(this)}"
    private var onFinished: ((RtAd, List<VastResponse>, VastRequester.VastReqStats) -> Unit)? = null
    private var result: Pair<List<VastResponse>, VastRequester.VastReqStats>? = null
    private var loading = false
    private var listenerWaits = false
    private var shownCount = 0
    private var finishedAt: Long? = null
    private var triggeredSecond: Int? = null

    /** The video second at which the slot was last triggered. */
    val videoProgressWhenTriggered: Int? get() = triggeredSecond

    fun setVideoProgressWhenTriggered(second: Int) {
        triggeredSecond = second
    }

    fun setOnFinished(listener: (RtAd, List<VastResponse>, VastRequester.VastReqStats) -> Unit) {
        onFinished = listener
    }

    /** Starts loading, unless a load runs, a result waits or the slot was shown enough. */
    fun preload() {
        if (loading || result != null || shownCount >= maxAdShowCount) return
        loading = true
        val url = templateFiller.fillParameters(ad.urlTemplate)
        VastRequester(networkExecutor).loadAd(VastRequest(url, groupId), object : VastRequester.VastReqListener {
            override fun onVastLoaded(response: List<VastResponse>, stats: VastRequester.VastReqStats) {
                loading = false
                result = response to stats
                deliver()
            }
        }, (ad.xmltimeout * 1000).toInt().takeIf { it > 0 } ?: DEFAULT_TIMEOUT_MILLIS)
    }

    fun callListenerWhenReady() {
        listenerWaits = true
        deliver()
    }

    private fun deliver() {
        val loaded = result ?: return
        if (!listenerWaits) return
        listenerWaits = false
        result = null
        shownCount++
        finishedAt = System.currentTimeMillis()
        onFinished?.invoke(ad, loaded.first, loaded.second)
    }

    /** Whether a load of the slot was handed over at or after [sinceMillis]. */
    fun isFinished(sinceMillis: Long = 0L): Boolean {
        val at = finishedAt ?: return false
        return at >= sinceMillis
    }

    fun cancelRequests() {
        loading = false
        listenerWaits = false
        networkExecutor.cancelRequestGroup(groupId)
    }

    companion object {
        private const val DEFAULT_TIMEOUT_MILLIS = 3500
    }
}

/** The preloaders of ads of [type], in the order of their positions. */
fun filterByTypeAndSort(preloaders: List<AdPreloader>, type: RtAdType): List<AdPreloader> =
    preloaders.filter { it.ad.type == type }.sortedWith(compareBy({ it.ad.position }, { it.ad.start }))
