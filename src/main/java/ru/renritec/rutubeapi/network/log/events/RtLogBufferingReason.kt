package ru.renritec.rutubeapi.network.log.events

/** Why the player waits for data; codeStart heads the logged "code:position" pair. */
enum class RtLogBufferingReason(val codeStart: String) {
    BUFFERING("buffering"),
    SEEK("seek")
}
