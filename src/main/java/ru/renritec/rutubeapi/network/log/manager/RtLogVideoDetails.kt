/*
 * Holds per-video values, some of which the log manager copies into each event, plus mutable
 * playback extras such as quality size and referer. setAvailableQualities derives the HD flag from
 * the largest value in a list.
 */
package ru.renritec.rutubeapi.network.log.manager

import java.util.Collections

import ru.renritec.rutubeapi.network.log.constants.RtLogHdFlag
import ru.renritec.rutubeapi.network.log.constants.RtLogPaidStatus
import ru.renritec.rutubeapi.network.log.constants.RtLogVideoQuality
import ru.renritec.rutubeapi.network.request.video.RtVideoLiveType
import ru.renritec.rutubeapi.network.utils.Functions

data class RtLogVideoDetails(
    var isLicensed: Boolean?,
    var videoId: String,
    var trackId: Int,
    var channelId: String?,
    var isHD: RtLogHdFlag?,
    var edge: String?,
    var dive: String?,
    var bitrate: Int?,
    var paidStatus: RtLogPaidStatus?,
    var quality: RtLogVideoQuality?,
    var videoDuration: Long?
) {
    var bandwidthMeter: Long = 0
    var qualityHeight = 0
    var qualityWidth = 0
    var playerState = ""
    var referer = ""
    var viewId = ""
    var adUrl: String = ""
    var liveType: RtVideoLiveType = RtVideoLiveType.NONE
    fun setAvailableQualities(availableQualities: List<Int>?) {
        // A null or empty list leaves isHD as it was.
        if (availableQualities.isNullOrEmpty()) return
        // Sort in place, highest quality first
        Collections.sort(availableQualities) { a, b -> b.compareTo(a) }
        // After the descending sort the first element is the maximum: [720, 5000000, 1080] becomes
        // [5000000, 1080, 720], and 5000000 exceeds the threshold, so the flag is HD.
        isHD = if (availableQualities[0] > 4194304) {
            RtLogHdFlag.HD
        } else {
            RtLogHdFlag.NONE
        }
        Functions.log("maxQuality = ${availableQualities[0]}")
    }
}
