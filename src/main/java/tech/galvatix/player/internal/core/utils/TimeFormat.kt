package tech.galvatix.player.internal.core.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal object TimeFormat {
    /**
     * format for times in H:mm:ss
     */
    private val hoursFormat: DateFormat by lazy { createFormat("H:mm:ss") }
    /**
     * format for times in m:ss
     */
    private val minutesFormat: DateFormat by lazy { createFormat("m:ss") }

    private fun createFormat(pattern: String): SimpleDateFormat {
        // US Locale cause we always need numbers with ASCII digits
        return SimpleDateFormat(pattern, Locale.US).also {
            // UTC keeps a duration in millis free of any local offset; 3725000 ms formats as
            // 1:02:05 with H:mm:ss.
            it.timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * choose proper Data format with respect to time span for display
     */
    fun forLength(time: Long) =
        if (time in 0..(TimeUnit.HOURS.toMillis(1))) {
            // Spans from 0 up to one hour inclusive use m:ss; negative or longer spans use
            // H:mm:ss.
            minutesFormat
        } else {
            hoursFormat
        }
}
