/*
 * Builds an authenticated POST to accounts/clubmember/ that sends a member's name, birthdate and
 * sex as one JSON object, with agreement always set to true. The JSON string is built once when
 * the request is constructed, and getBody reuses it on every call.
 */
package ru.renritec.rutubeapi.network.request.clubmember

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

open class ClubMemberRequest(
    private val name: String,
    private val sex: String,
    private val dateOfBirth : String
) : BaseJsonRequest<ClubMemberResponse>() {

    // JSONObject escapes the user-entered values
    private val json = JSONObject()
        .put("name", name)
        .put("birthdate", dateOfBirth)
        .put("sex", sex)
        .put("agreement", true)
        .toString()

    override fun getPath(): String = "accounts/clubmember/"

    override fun requestMethod(): METHOD = METHOD.POST

    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED

    /**
     * Each call wraps that same string in a new body typed application/json.
     */
    override fun getBody(): RequestBody? =
        json.toRequestBody("application/json".toMediaTypeOrNull())
}
