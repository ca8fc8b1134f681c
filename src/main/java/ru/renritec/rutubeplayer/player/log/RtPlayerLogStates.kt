package ru.renritec.rutubeplayer.player.log

import ru.renritec.rutubeapi.network.vast.VastRequester
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

/** The player state ("ps") sent with each log event. */
enum class RtPlayerLogStates(val code: String) {
    START("start"),
    INITIALIZED("initialized"),
    BALANCER_REQUEST("balancer_request"),
    BUFFERING("buffering"),
    VIDEO_PLAYING("video_playing"),
    VIDEO_PAUSE("video_pause"),
    ENDSCREEN("endscreen"),
    FATAL("fatal"),
    A_REQUEST("a_request"),
    A_PLAYING("a_playing")
}

/** An ad whose request finished, kept until it ends. */
internal data class AdInfo(
    val adInfo: AdPlayingInfo,
    val stats: VastRequester.VastReqStats,
    val requestFinishedMillis: Long
)
