/*
 * Reads the wall-clock time of an HLS segment from its program-date-time tag, returning epoch
 * milliseconds, or null when the tag is missing or cannot be parsed.
 */
package tech.galvatix.player.internal.feature.playback.content

import tech.galvatix.player.internal.core.utils.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal object UmaExoPlayerUtils {

    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DATE_TIME_TAG = "#EXT-X-PROGRAM-DATE-TIME:"
    /**
     * The pattern has no zone, so the time is read in the device's default zone, and parse stops
     * after the seconds, ignoring any fraction or offset that follows.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)

    private fun getTimeMillisByTag(timeTag: String): Long? {
        // Callers pass only tags already checked to start with DATE_TIME_TAG, so this strips
        // exactly that prefix.
        val strLoadTime = timeTag.substring(DATE_TIME_TAG.length)
        return try {
            dateFormat.parse(strLoadTime)?.time
        } catch (exception: ParseException) {
            Utils.printError(exception)
            null
        }
    }

    fun getChunkLoadTime(tags: List<String>?): Long? {
        val dateTimeTag = tags?.firstOrNull { it.startsWith(DATE_TIME_TAG) }
        return dateTimeTag?.let(UmaExoPlayerUtils::getTimeMillisByTag)
    }
}
