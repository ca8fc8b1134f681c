/*
 * Response that carries stream and access status strings; getStatus reduces them to a sealed
 * Status that tells the caller which follow-up request to make.
 */
package ru.renritec.rutubeapi.network.request.streaminfo

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtUserStreamInfoResponse(
    val stream_status: String? = null,
    val access_status: String? = null,
) : BaseJsonResponse() {
    sealed class Status {
        object NeedsRequestOptions : Status()
        object NeedsRequestStreamInfo : Status()
        object Unknown : Status()
    }

    /**
     * Non-public access takes priority: access_status "private" with stream_status "play_now"
     * still gives NeedsRequestStreamInfo, and a null access_status does as well.
     */
    fun getStatus(): Status = if (
        stream_status == "expect_start" || access_status != "public"
    ) {
        Status.NeedsRequestStreamInfo
    } else {
        when (stream_status) {
            "already_finish", "play_now" -> {
                Status.NeedsRequestOptions
            }
            else -> {
                Status.Unknown
            }
        }
    }

}
