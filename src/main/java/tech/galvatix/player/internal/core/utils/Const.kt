/*
 * Holds shared constants: time spans in milliseconds built up from one second, plus header,
 * encoding and notification channel identifiers.
 */
package tech.galvatix.player.internal.core.utils

internal object Const {

    const val ONE_SEC = 1000L
    const val ONE_MINUTE = 60 * ONE_SEC
    const val ONE_HOUR: Long = 60 * ONE_MINUTE
    /**
     * 24 × 3,600,000 gives 86,400,000 ms.
     */
    const val ONE_DAY: Long = 24 * ONE_HOUR
    const val UNINITIALIZED = -1
    const val ENCODING_SCHEME = "UTF-8"
    const val HEADER_USER_AGENT_ID = "X-User-Agent-ID"
    const val UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID = "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"

    const val DEFAULT_DOWNLOAD_QUALITY = 6
}
