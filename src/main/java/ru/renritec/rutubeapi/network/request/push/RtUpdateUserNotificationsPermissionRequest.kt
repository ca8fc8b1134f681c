/*
 * Changes the push-subscription setting with a PATCH to the notification settings path. The JSON
 * body is built from isAllowed, and the reply is parsed with the same response type the GET
 * request uses.
 */
package ru.renritec.rutubeapi.network.request.push

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtUpdateUserNotificationsPermissionRequest(
    private val isAllowed: Boolean,
) : BaseJsonRequest<RtGetUserNotificationsPermissionResponse>() {
    override fun getPath(): String
        = "v4/notifications/settings"

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.REQUIRED

    override fun requestMethod(): METHOD {
        return METHOD.PATCH
    }

    /**
     * Unlike the GET request, the reply body of this update is not logged.
     */
    override fun needLogResponseBody(): Boolean {
        return false
    }

    /**
     * The shared gson turns isAllowed = true into {"push_subscriptions":true}, sent as
     * application/json.
     */
    override fun getBody(): RequestBody
        = gson
            .toJson(UpdateUserNotificationsPermission(isAllowed))
            .toRequestBody("application/json".toMediaTypeOrNull())

    override fun getTryLaterAllowed(): Boolean
        = true
}
