package ru.renritec.rutubeapi.network.log.constants

/** The transport ("tr") of a logged video. */
enum class RtLogVideoProtocol {
    HLS,
    DASH
}
