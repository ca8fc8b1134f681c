package ru.renritec.rutubeapi.network.log.constants

/** Whether a logged video is paid content. */
enum class RtLogPaidStatus(val code: String) {
    FREE("0"),
    PAID("1")
}
