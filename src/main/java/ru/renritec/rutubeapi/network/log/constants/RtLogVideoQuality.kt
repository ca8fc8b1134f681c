package ru.renritec.rutubeapi.network.log.constants

/** How the quality was picked ("qm"): by the player or by the user. */
enum class RtLogVideoQuality(val code: String) {
    AUTO("auto"),
    MANUAL("manual")
}
