/*
 * Holds the reply to accounts/link/phone/ and reduces its varying error shapes to one readable
 * string. getPhoneErrorMessage tries reason first, then detail, then message. message may be a
 * plain string or an object holding a "phone" array. Any exception thrown while reading it is
 * logged, and the result stays null.
 */
package ru.renritec.rutubeapi.network.request.phone

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

// пример 1, причина объекта JsonArray: {\"message\":{\"phone\":[\"Неверный пароль\"]},\"success\":false}
// пример 2, причина = строка без объекта: {\"reason\":\"Период ожидания истек. Обратитесь к ооператору.\",\"success\":false}
class RtPhoneLinkResponse(val reason: String? = null, val success: Boolean? = null, val message: JsonElement? = null) : BaseJsonResponse() {

    private val TAG: String by lazy { "RtPhoneLinkResponse" }

    fun getPhoneErrorMessage(): String? {
        if (reason != null) {
            return reason
        }

        // detail is not declared in this class; copying it into a local val allows the null check
        // to smart-cast it.
        val detail = detail
        if (detail != null) {
            return detail
        }

        var error: String? = null
        try {
            if (message is JsonPrimitive) {
                error = message.asString
            } else if (message is JsonObject) {
                val jsonArray = (message as JsonObject).getAsJsonArray("phone")
                if (jsonArray != null) {
                    // сконкатенируем ошибки в массиве
                    // скорее всего там может быть 1 элемент
                    val stringBuilder = StringBuilder()
                    jsonArray.forEach() {
                        if (it != null) {
                            // Each element is appended through its JSON toString, with no
                            // separator, so a string entry keeps its quotes: ["Неверный пароль"]
                            // yields "Неверный пароль" wrapped in double quotes.
                            stringBuilder.append(it)
                        }
                    }

                    if (stringBuilder.isNotEmpty()) {
                        error = stringBuilder.toString()
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "$ex")
        }

        return error
    }

}
