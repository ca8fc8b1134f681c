/*
 * Reads the visitor-update reply, keeping name and birthdate as raw JSON elements so that either a
 * string or an array can arrive. errorName and errorBirthdate turn them into plain strings,
 * returning null for anything they cannot read.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtUpdateVisitorResponse(
    val name: JsonElement? = null,
    val birthdate: JsonElement? = null
) : BaseJsonResponse() {

    private val TAG by lazy { "RtUpdateVisitorResponse" }

    val errorBirthdate: String?
        get() {
            var resultString: String? = null
            try {
                // A primitive is returned as its string. For an array, Gson's asString works only
                // when it holds exactly one element, so ["Bad date"] gives "Bad date". A longer or
                // empty array throws, is logged and yields null, and an object or null also ends
                // as null.
                when (birthdate) {
                    is JsonPrimitive, is JsonArray -> {
                        resultString = birthdate.asString
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, ex.toString())
            }
            return resultString
        }

    val errorName: String?
        get() {
            var resultString: String? = null
            try {
                // Follows the same rules as errorBirthdate, applied to name.
                when (name) {
                    is JsonPrimitive, is JsonArray -> {
                        resultString = name.asString
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, ex.toString())
            }
            return resultString
        }
}
