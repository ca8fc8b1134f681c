package ru.renritec.rutubeapi.network.request.options

/**
 * start, count and delay are mutable; every other field is fixed once built.
 */
data class RtOptionsAdvert(
    val name: String?,
    val url_template: String?,
    var start: Float?,
    var count: Int?,
    var delay: Float?,
    val only_fire: Boolean?,    //todo: проверить на пустоту или поменять на || false
    val xmltimeout: Float?,
    val adtimeout: Float?,
    val is_server_request: Boolean?     //todo: проверить на пустоту или поменять на || false
)
