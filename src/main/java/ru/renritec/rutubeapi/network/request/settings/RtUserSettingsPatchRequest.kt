/*
 * Sends a PATCH carrying a raw JSON string to the same user settings path that
 * RtUserSettingsRequest uses. Caching is off.
 */
package ru.renritec.rutubeapi.network.request.settings

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.executor.RetryType
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtUserSettingsPatchRequest(
    private val bodyJson: String?,
) : BaseJsonRequest<BaseJsonResponse>() {

    override fun getBody(): RequestBody? {
        // A null bodyJson builds no body and returns null. Otherwise the string is sent unchanged
        // as UTF-8 JSON, and it is not validated here.
        return bodyJson?.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    override fun requestMethod(): METHOD {
        return METHOD.PATCH
    }

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED

    override var cacheMode: RtCacheMode = RtCacheMode.NONE

    override fun getPath(): String = "profile/usersettings/"

    override var retryType: RetryType = RetryType.Not401

    override fun getTryLaterAllowed(): Boolean = true

    override fun needLogResponseBody(): Boolean = false
}
