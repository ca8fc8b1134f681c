package ru.renritec.rutubeapi.network.request.options

/**
 * Neither field has a default, so both must be passed, null allowed.
 */
data class RtLiveStream(
    val url: String?,
    val is_dvr: Boolean?    //todo: проверить на пустоту или поменять на || false
)
