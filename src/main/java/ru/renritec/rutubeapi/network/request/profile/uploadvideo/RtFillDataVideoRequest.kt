/*
 * Updates an uploaded video's details by sending a PUT to video/<videoId> with authorization
 * required. The body carries the category, title, description and hidden flag as JSON and is
 * rebuilt from the constructor values each time getBody runs.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtFillDataVideoRequest(val videoId: String,
                             val category: String,
                             val title: String,
                             val is_hidden: Boolean,
                             val description: String) : BaseJsonRequest<RtFillDataVideoResponse>() {
    override fun requestMethod(): METHOD {
        return METHOD.PUT
    }

    override fun getBody(): RequestBody? {
        // Built with Gson so that quotes and other special characters are escaped
        val json = JsonObject()
        json.addProperty("category", category)
        json.addProperty("title", title)
        json.addProperty("description", description)
        // The flag is sent as the JSON string "true" or "false", not as a JSON boolean.
        json.addProperty("is_hidden", is_hidden.toString())
        return RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
    }

    /**
     * The id is inserted as given, so "abc" yields the path "video/abc".
     */
    override fun getPath() = "video/${videoId}"

    override val authorizationMode = RtRequestAuthMode.REQUIRED
}
