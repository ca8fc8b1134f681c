/*
 * Holds the parsed reply of a phone login call and reduces its message, which may be a plain JSON
 * string or an object with a phone array, to one error text.
 */
package ru.renritec.rutubeapi.network.request.phone

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtPhoneLoginResponse(
    val message: JsonElement? = null,
    val reason: String? = null,
    val success: Boolean? = null
) : BaseJsonResponse() {
    private val tag: String by lazy { "RtPhoneLoginResponse" }

    /**
     * A primitive gives its string; an object gives its phone array elements joined with no
     * separator, or null if that is empty; any other shape gives null, and a failure such as phone
     * not being an array is logged and gives null.
     */
    fun getPhoneErrorMessage(): String? {
        return try {
            when (message) {
                is JsonPrimitive -> {
                    message.asString
                }
                is JsonObject -> {
                    message.getAsJsonArray("phone")?.mapNotNull {
                        it
                    }?.let {
                        StringBuilder().apply {
                            it.forEach { element -> append(element) }
                        }.toString().takeIf { it.isNotEmpty() }
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            null
        }
    }
}
