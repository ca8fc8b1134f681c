/*
 * Holds a blocking rule's active flag and date strings, and turns end_date into epoch millis,
 * either alone or as a distance from the current time.
 */
package ru.renritec.rutubeapi.network.request.acl

import android.util.Log

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.absoluteValue

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtAclBlockingRuleResponse(
    val is_active: Boolean? = null,
    val start_date: String? = null,
    val end_date: String? = null
) : BaseJsonResponse() {

    private val TAG by lazy { this::class.java.simpleName }

    /**
     * The pattern has no zone, so times are read in the device's default zone; null or unparsable
     * text is logged and gives null.
     */
    private fun parseDate(date: String?): Long? {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        return try {
            df.parse(date)?.time
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: e.toString())
            null
        }
    }

    fun getTillStartMillis(): Long {
        val currentDate = parseDate(findDateHeader())?.absoluteValue ?: System.currentTimeMillis()
        val startDate = parseDate(end_date)?.absoluteValue ?: 0L
        // Absolute, so end 10:02 with now at 10:00 or at 10:04 both give 120000.
        return (startDate - currentDate).absoluteValue
    }

    private fun findDateHeader() = headers?.get("Date")?.firstOrNull()

    fun getStartDateMillis() = parseDate(end_date)
}
