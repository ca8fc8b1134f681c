/*
 * Builds ErrorLog batches and their items from player errors, stamps each with the current time in
 * milliseconds, and turns numeric error types and components into names.
 */
package tech.galvatix.player.internal.feature.reporting.errorlogger

import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParam
import tech.galvatix.player.pub.model.UmaErrorType

internal object ErrorLogMapper {

    /**
     * errorNo becomes the item's no field; sentryEventId starts as null and the caller sets it.
     */
    fun getErrorItemByUmaError(errorNo: Int, error: UmaErrorType): ErrorLog.ErrorItemLog {
        return ErrorLog.ErrorItemLog(
            sentryEventId = null,
            no = errorNo,
            ts = System.currentTimeMillis(),
            type = getErrorTypeName(error.type),
            component = getErrorComponentName(error.component),
            message = error.message,
            code = error.code
        )
    }

    /**
     * With a null playbackParam the playback id, content id and live flag are null; the version
     * string is fixed.
     */
    fun getErrorLog(playbackParam: PlaybackParam?, errorItems: List<ErrorLog.ErrorItemLog>) =
        ErrorLog(
            playbackId = playbackParam?.playbackId,
            contentId = playbackParam?.contentId,
            playbackLive = playbackParam?.playbackLive,
            playerVersion = "android_sdk 4.2.0",
            eventTs = System.currentTimeMillis(),
            errors = errorItems
        )

    private fun getErrorTypeName(type: Int): String? {
        // Codes outside 0 to 5 map to null; for example, type 1 gives PARSING.
        return when (type) {
            0 -> "HTTP"
            1 -> "PARSING"
            2 -> "TIMEOUT"
            3 -> "EXCEPTION"
            4 -> "CONFIGURATION"
            5 -> "PREPARE"
            else -> null
        }
    }

    private fun getErrorComponentName(type: Int): String? {
        // Codes outside 0 to 7 map to null; for example, component 3 gives PLAYLIST.
        return when (type) {
            0 -> "OPTIONS"
            1 -> "TRACKINFO"
            2 -> "BALANCER"
            3 -> "PLAYLIST"
            4 -> "CHUNK"
            5 -> "CHUNK_TS"
            6 -> "PLAYER"
            7 -> "STREAMS"
            else -> null
        }
    }
}
