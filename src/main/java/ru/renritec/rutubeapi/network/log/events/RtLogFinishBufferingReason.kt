package ru.renritec.rutubeapi.network.log.events

/** Why buffering ended; codeStart is sent as the event code "e". */
enum class RtLogFinishBufferingReason(val codeStart: String) {
    VIDEO_STARTED("video_started"),
    SEEK("seek"),
    BITRATE_CHANGED("bitrate_changed"),
    CHANGE_QUALITY_MODE("change_quality_mode"),
    BUFFERING_END("buffering_end")
}
