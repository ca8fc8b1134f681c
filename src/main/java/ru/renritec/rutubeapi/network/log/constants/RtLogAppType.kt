package ru.renritec.rutubeapi.network.log.constants

/** The "app" value of log events. */
enum class RtLogAppType(val code: String) {
    RenritecAndroidApp("renritec_android_app")
}
