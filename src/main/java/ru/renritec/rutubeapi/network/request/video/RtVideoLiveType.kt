package ru.renritec.rutubeapi.network.request.video

/** NONE: a recorded video; LIVE: a live stream on air; LIVE_WO_LIVE: a live video that is not on air. */
enum class RtVideoLiveType {
    NONE,
    LIVE,
    LIVE_WO_LIVE
}
