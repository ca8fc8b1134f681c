/*
 * Wraps the reply to the phone password change, whose message may arrive as a plain string or as
 * an object of per-field errors, and errorMessage reduces either form to one error text or null.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtUpdateAccountPasswordPhoneResponse(
    val message: JsonElement? = null,
    val success: Boolean? = null,
) : BaseJsonResponse() {

    private val TAG by lazy { "RtUpdateAccountPasswordPhoneResponse" }

    // Формат ответа от API - разный, поэтому надо анализировать возможные варианты и доставать сообщение об ошибке
    val errorMessage: String?
        get() {
            var resultString: String? = null
            try {
                val message = message
                if (message is JsonPrimitive) {
                    return message.asString
                } else if (message is JsonObject) {
                    // For {"password":["Too short"]} this yields "Too short". A missing key makes
                    // getAsJsonArray return null, so the result stays null. An empty array or a
                    // non-array value throws, and the exception is logged and swallowed below.
                    message.getAsJsonArray("password")?.let { jsonElements ->
                        val textJsonElement = jsonElements[0]
                        val stringBuilder = StringBuilder()
                        // Copies the first entry one character at a time, so an empty string
                        // leaves the builder empty and null is returned.
                        for (json in textJsonElement.asString) {
                            stringBuilder.append(json)
                        }
                        if (stringBuilder.isNotEmpty()) {
                            resultString = stringBuilder.toString()
                        }
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, ex.toString())
            }
            return resultString
        }
}
