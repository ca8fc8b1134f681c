/*
 * Formats a millisecond duration for the player as mm:ss, prefixed with hours when there is at
 * least one, using the absolute value.
 */
package ru.renritec.rutubeplayer.helper

import java.text.SimpleDateFormat
import java.util.Locale

fun formatTimeForPlayer(millis: Long): String {
    val sign = if (millis < -500) "- " else ""
    val pattern = "$sign${if (Math.abs(millis) > 60 * 60 * 1000) "H:mm:ss" else "mm:ss"}"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val timeInSeconds = Math.abs(millis) / 1000
    val seconds = timeInSeconds % 60
    val minutes = (timeInSeconds - seconds) % (60 * 60) / 60
    val hours = timeInSeconds / (60 * 60)
    val formatted = String.format("%02d:%02d", minutes, seconds)
    // For example, 3725000 ms gives 3725 s: seconds 5, minutes 2 and hours 1, so the result is
    // "1:02:05".
    return if (hours > 0) "$hours:$formatted" else formatted
}
