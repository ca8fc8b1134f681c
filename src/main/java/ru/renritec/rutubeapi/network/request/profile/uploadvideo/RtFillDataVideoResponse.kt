/*
 * Reads the reply to a video-details update, where title and description may hold either values or
 * error text. getErrorMessage reduces them to a single message, and description overrides title
 * whenever description is present.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import android.util.Log

import com.google.gson.JsonElement

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtFillDataVideoResponse(
        val id: String? = null,
        val title: JsonElement? = null,
        val description: JsonElement? = null
) : BaseJsonResponse() {

    private val TAG: String = "RtFillDataVideoResponse"

    fun getErrorMessage(): String?{
        var errorMessage: String? = null
        try{
            if (title != null){
                if (title.isJsonPrimitive || title.isJsonArray){
                    // For a JsonArray, Gson's asString succeeds only with exactly one element, so
                    // ["Too long"] gives "Too long" and other sizes throw.
                    errorMessage = title.asString
                }
            }
        }catch (ex: java.lang.Exception){
            Log.e(TAG, ex.toString())
            // If reading the title fails, the whole result is null and description is never
            // examined.
            return null
        }

        try{
            if (description != null){
                if (description.isJsonPrimitive || description.isJsonArray){
                    errorMessage = description.asString
                } else {
                    // A description that is an object clears any message already taken from title.
                    errorMessage = null
                }
            }
        }catch (ex: java.lang.Exception){
            // If reading the description fails, the message taken from title is kept.
            Log.e(TAG, ex.toString())
        }

        return errorMessage
    }
}
