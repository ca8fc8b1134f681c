/*
 * Stamps log events with device, player, user and current-video fields and passes them to the
 * network executor. Until the video details report a positive quality width, send stores each
 * event with its timestamp instead, and checkQuality later replays that queue through send.
 * Assigning new details drops all stored events.
 */
package ru.renritec.rutubeapi.network.log.manager

import java.util.concurrent.ConcurrentLinkedQueue

import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.log.constants.RtLogAppType
import ru.renritec.rutubeapi.network.log.constants.RtLogVideoQuality
import ru.renritec.rutubeapi.network.log.events.BaseLogEvent

class RtLogManager(
    val networkExecutor: RtNetworkExecutor,
    private val deviceId: String,
    var playerID: String,
    var userId: Long?,
    var appType: String
) {
    var currentVideoDetails: RtLogVideoDetails? = null
        set(value) {
            field = value
            // Stored events belong to the previous video, so they are dropped instead of being
            // stamped with the new details.
            queueUnprepared.clear()
        }

    var lastChunkDownloadSpeedKbps: Long = 0
    private var logStrNum = 0
    private var videoNum = 0

    // Events waiting until the video quality is known
    private val queueUnprepared =
        ConcurrentLinkedQueue<Pair<BaseLogEvent<*>, Long>>()
    var appVersion = ""

    private fun <T : BaseLogEvent<*>> createBaseEvent(event: T, ms: Long): T {
        event.p1_ms = ms
        event.p2_did = deviceId
        event.p3_pid = playerID
        event.p4_sid = deviceId
        event.p6_uid = userId ?: 0
        event.p8_e = "default"
        // With no details set, these two fields become the text "null", since toString accepts a
        // nullable receiver.
        event.p9_referer = currentVideoDetails?.referer.toString()
        event.p11_video_id = currentVideoDetails?.videoId.toString()
        event.p12_track_id = currentVideoDetails?.trackId ?: 0
        event.p14_qm = currentVideoDetails?.quality?.code ?: RtLogVideoQuality.AUTO.code
        event.p15_qw = currentVideoDetails?.qualityWidth ?: 0
        event.p16_qh = currentVideoDetails?.qualityHeight ?: 0
        event.p25_app = RtLogAppType.RenritecAndroidApp.code + appType
        event.p26_ver = appVersion

        event.isProcessed = true

        return event
    }

    fun checkQuality() {
        if (!haveQuality()) {
            return
        }
        // Each polled event goes back through send, which checks quality again; poll may still
        // yield null if another thread empties the queue first.
        while (queueUnprepared.isNotEmpty()) {
            val pair = queueUnprepared.poll()
            if (pair != null) {
                send(pair.first, pair.second)
            }
        }
    }

    fun send(event: BaseLogEvent<*>, ms: Long) {
        if (!haveQuality()) {
            event.isProcessed = false
            queueUnprepared.add(event to ms)
            return
        }

        val logEvent = createBaseEvent(event, ms)
        logEvent.toSimpleEvent()

        networkExecutor.execute(logEvent)
    }

    /**
     * For example, a qualityWidth of 0, or no details at all, gives false, so send queues the
     * event.
     */
    private fun haveQuality() = currentVideoDetails?.qualityWidth?.let { it > 0 } ?: false

    fun incrementVideoNum() {
        videoNum += 1
    }

}
