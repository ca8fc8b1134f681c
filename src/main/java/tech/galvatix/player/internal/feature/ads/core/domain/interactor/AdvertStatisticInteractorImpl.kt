/*
 * Sends ad statistics: each public send method snapshots the current AdvertStat set by setStat and
 * launches an IO coroutine that calls repository.callEvent for every matching URL. Tracking events
 * are picked from trackingEvents by VAST event name, and extension events from extensionEvents by
 * name, while impressions and through events send every URL in their lists. Nothing is sent until
 * setStat has supplied a non-null stat, and the SupervisorJob keeps one failed launch from
 * cancelling the others.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository
import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat

internal class AdvertStatisticInteractorImpl(private val repository: AdvertRepository) : AdvertStatisticInteractor {

    /**
     * Null until setStat is called, and while it stays null every send method does nothing.
     */
    private var advertStat: AdvertStat? = null
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun sendTrackingEventStat(event: String) {
        // The stat is copied into a local before launching, so a later setStat does not change the
        // batch already queued.
        val statistic = advertStat

        if (statistic != null) {
            ioScope.launch {
                // Only entries whose event name matches are called, one after another inside a
                // single coroutine; a null trackingEvents list sends nothing.
                statistic.trackingEvents?.filter { it.event == event }?.forEach {
                    repository.callEvent(it.url)
                }
            }
        }
    }

    override fun sendImpressions() {
        val statistic = advertStat

        if (statistic != null) {
            ioScope.launch {
                statistic.impressionEvents?.forEach {
                    repository.callEvent(it)
                }
            }
        }
    }

    override fun sendSkipEvent() {
        // Skip starts two separate coroutines, one for the tracking "skip" entries and one for the
        // "skipAd" extension entries, so their relative order is not fixed.
        sendTrackingEventStat("skip")
        sendExtensionEventStat("skipAd")
    }

    override fun sentThroughEvents() {
        val statistic = advertStat

        if (statistic != null) {
            ioScope.launch {
                statistic.throughEvents?.forEach {
                    repository.callEvent(it)
                }
                // This runs inside the coroutine after the through-event loop, so the "addClick"
                // batch is launched only then and reads advertStat at that moment, not at the call
                // to sentThroughEvents.
                sendExtensionEventStat("addClick")
            }
        }
    }

    private fun sendExtensionEventStat(event: String) {
        val statistic = advertStat
        if (statistic != null) {
            ioScope.launch {
                statistic.extensionEvents.filter { it.event == event }
                    .map { it.url }
                    .forEach {
                        repository.callEvent(it)
                    }
            }
        }
    }

    override fun sendComplete() = sendTrackingEventStat("complete")

    override fun sendCreativeView() = sendTrackingEventStat("creativeView")

    override fun sendFirstQuartile() = sendTrackingEventStat("firstQuartile")

    override fun sendFullscreenExitEvent() = sendTrackingEventStat("exitFullscreen")

    override fun sendFullscreenOpenEvent() = sendTrackingEventStat("fullscreen")

    override fun sendMidpoint() = sendTrackingEventStat("midpoint")

    override fun sendMuteEvent() = sendTrackingEventStat("mute")

    override fun sendPauseEvent() = sendTrackingEventStat("pause")

    override fun sendResumeEvent() = sendTrackingEventStat("resume")

    override fun sendStartEvent() = sendTrackingEventStat("start")

    override fun sendThirdQuartile() = sendTrackingEventStat("thirdQuartile")

    override fun sendUnMuteEvent() = sendTrackingEventStat("unmute")

    /**
     * Replacing or clearing the stat affects only sends started afterwards.
     */
    override fun setStat(advertStart: AdvertStat?) {
        advertStat = advertStart
    }
}
