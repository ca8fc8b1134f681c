/*
 * Holds the restore reply: status, reason, message and a purchases element kept as raw Gson JSON.
 */
package ru.renritec.rutubeapi.network.request.market

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtMarketInAppRestoreResponse(val status: String? = null,
                                   val purchases: JsonElement? = null,
                                   val reason: String? = null,
                                   val message: String? = null) : BaseJsonResponse() {

    private val TAG by lazy { "RtMarketInAppRestoreResponse" }

    /**
     * Returns the string value of the first entry when purchases is a non-empty JSON object, e.g.
     * {"x":"y"} gives "y". An array, a primitive or an empty object gives null. A value Gson
     * cannot read as a string throws, gets logged and also yields null.
     */
    fun getAnotherAccInfo(): String? {
        try {
            if (purchases is JsonObject && purchases.size() != 0 && !purchases.entrySet().isNullOrEmpty()) {
                val entryMap = purchases.entrySet()
                val entry = entryMap.firstOrNull() ?: return null
                return entry.value?.asString
            }
        } catch(ex: Exception) {
            Log.e(TAG, ex.message ?: ex.toString())
        }

        return null
    }
}
