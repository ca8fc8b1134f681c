/*
 * Serializes ErrorLog objects with Gson and either posts them as JSON over OkHttp, with the device
 * id in a custom header, or passes the serialized item to SentryHelper. Neither path retries, and
 * the HTTP path reports its outcome only as a Boolean.
 */
package tech.galvatix.player.internal.feature.reporting.errorlogger

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import tech.galvatix.player.BuildConfig
import tech.galvatix.player.internal.feature.reporting.SentryHelper
import java.io.IOException

/**
 * Sends [ErrorLog] entries to the diagnostics server and to Sentry.
 */
internal class ErrorLoggerRepository(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val deviceId: String
) {

    /**
     * Executes the call synchronously and blocks the calling thread. It returns true only for a
     * successful (2xx) response and false when the call throws IOException; other exceptions
     * propagate.
     */
    fun sendError(errorLog: ErrorLog): Boolean {
        val request = Request.Builder()
            .url(ERROR_URL)
            .addHeader(HEADER_USER_AGENT, deviceId)
            .post(
                gson.toJson(errorLog).toRequestBody("application/json".toMediaTypeOrNull())
            )
            .build()

        return try {
            okHttpClient.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Send error item log to Sentry.
     */
    fun sendSentryMessage(errorItem: ErrorLog.ErrorItemLog): String? {
        val message = gson.toJson(errorItem)
        return SentryHelper.sendErrorMessage(message)
    }

    private companion object {
        const val ERROR_URL: String = BuildConfig.ERROR_LOG_URL
        const val HEADER_USER_AGENT = "X-User-Agent-ID"
    }
}
