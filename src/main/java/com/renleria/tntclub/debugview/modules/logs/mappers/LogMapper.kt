/*
 * Turns one logcat text line into a LogViewModel for the log list. It returns null when the line
 * is too short or has no level marker. The level is the first LogLevel, in declaration order,
 * whose " X/" marker appears in the line. The date, message and tag are then cut out by position,
 * and ResourceUtils supplies the level label and row colour.
 */
package com.renleria.tntclub.debugview.modules.logs.mappers

import com.renleria.tntclub.debugview.R
import com.renleria.tntclub.debugview.modules.logs.LogLevel
import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.LogViewModel
import com.renleria.tntclub.systemdata.ResourceUtils

class LogMapper(private val resourceUtils: ResourceUtils) {

    fun mapStringLogToModel(logcatTrace: String): LogViewModel? {
        // Lines under 21 characters are rejected before any substring, so the fixed slice 6 until
        // 18 below stays within the string.
        if (logcatTrace.length < MIN_TRACE_SIZE) {
            return null
        }
        // Level marker looks like " D/"; the tag starts right after it
        val (currentLevel, tagStartIndex) = LogLevel.values()
            .map { it to " ${it.value}$TRACE_LEVEL_SEPARATOR" }
            .firstOrNull { (_, levelMarker) -> logcatTrace.contains(levelMarker) }
            ?.let { (level, levelMarker) -> level to logcatTrace.indexOf(levelMarker) + levelMarker.length }
            ?: (LogLevel.DEBUG to -1)
        // -1 comes only from the fallback when no level marker matches. For example, a marker "
        // D/" starting at index 30 gives tagStartIndex 33.
        if (tagStartIndex < 0) {
            return null
        }
        // Characters 6 through 17, a fixed 12-character slice, are taken as the date.
        val date = logcatTrace.substring(6, END_OF_DATE_INDEX)
        val level = resourceUtils.getString(
            when (currentLevel) {
                LogLevel.ASSERT -> R.string._assert
                LogLevel.ERROR -> R.string.error
                LogLevel.VERBOSE -> R.string.verbose
                LogLevel.INFO -> R.string.info
                LogLevel.WARNING -> R.string.warn
                LogLevel.WTF -> R.string.wtf
                else -> R.string.debug
            }
        )
        // The message starts after the first ':' at or after tagStartIndex. For example, with the
        // tag starting at 33 and the colon at 41, the text starts at 42. With no colon, it starts
        // at tagStartIndex + 1.
        val text = logcatTrace.substring(logcatTrace.indexOf(':', tagStartIndex).takeIf { it > 0 }?.plus(1)
                ?: tagStartIndex + 1)
        val backgroundColor = resourceUtils.getColor(
            when (currentLevel) {
                LogLevel.ASSERT -> R.color._assert
                LogLevel.ERROR -> R.color.error
                LogLevel.VERBOSE -> R.color.verbose
                LogLevel.INFO -> R.color.info
                LogLevel.WARNING -> R.color.warn
                LogLevel.WTF -> R.color.wtf
                else -> R.color.debug
            }
        )
        // This is the same colon search as for the message, and it ends the tag.
        val tagEndIndex = logcatTrace.indexOf(':', tagStartIndex)
        val tag = if (tagEndIndex > 0) {
            // Drops the "(pid)" part from the tag
            logcatTrace.substring(tagStartIndex, tagEndIndex).let { rawTag ->
                val openIndex = rawTag.indexOf('(')
                val closeIndex = rawTag.indexOf(')')
                // The parenthesised part is removed only when both indexes are above 0. For
                // example, "Tag(123)" has open 3 and close 7, and removeRange(3, 8) leaves "Tag".
                if (closeIndex > 0 && openIndex > 0) rawTag.removeRange(openIndex, closeIndex + 1) else rawTag
            }
        } else {
            ""
        }
        return LogViewModel(date, level, text, tag, backgroundColor, currentLevel, false)
    }

    companion object {
        /**
         * Exclusive end of the date slice.
         */
        private const val END_OF_DATE_INDEX = 18
        /**
         * Length below which a line is not parsed.
         */
        private const val MIN_TRACE_SIZE = 21
        private const val TRACE_LEVEL_SEPARATOR = '/'
    }

}
