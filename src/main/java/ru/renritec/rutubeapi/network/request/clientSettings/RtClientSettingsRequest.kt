/*
 * Requests the client settings at the info/client-settings/ path and wraps the parsed
 * RtClientSettingsItem in an RtClientSettingsResponse, replacing the base JSON parsing.
 */
package ru.renritec.rutubeapi.network.request.clientSettings

import com.google.gson.reflect.TypeToken
import ru.renritec.rutubeapi.network.executor.RetryType
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtClientSettingsRequest(val url: String) : BaseJsonRequest<RtClientSettingsResponse>() {
    override fun parseResponse(body: String?): RtClientSettingsResponse {
        // Stays null when Gson throws; the stack trace is printed and a response with null
        // settings is returned.
        var item: RtClientSettingsItem? = null
        try {
            val type = object : TypeToken<RtClientSettingsItem?>() {}.type
            item = BaseJsonRequest.gson.fromJson<RtClientSettingsItem>(body, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return RtClientSettingsResponse(item)
    }

    override fun getPath(): String
        = "info/client-settings/"

    override fun getTryLaterAllowed(): Boolean = true
    override var retryType: RetryType = RetryType.NoInternet
}
