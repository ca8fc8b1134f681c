package ru.renritec.rutubeapi.network.log.constants

/** Whether the best quality of a video is HD. */
enum class RtLogHdFlag(val code: String) {
    HD("1"),
    NONE("0")
}
