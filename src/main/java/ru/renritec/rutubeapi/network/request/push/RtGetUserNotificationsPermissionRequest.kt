/*
 * Reads the signed-in user's push-subscription setting with a GET on the notification settings
 * path and parses it into RtGetUserNotificationsPermissionResponse.
 * RtUpdateUserNotificationsPermissionRequest sends its PATCH to this same path.
 */
package ru.renritec.rutubeapi.network.request.push

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtGetUserNotificationsPermissionRequest : BaseJsonRequest<RtGetUserNotificationsPermissionResponse>() {
    override fun getPath(): String
        = "v4/notifications/settings"

    /**
     * REQUIRED here, whereas the reaction requests use ALLOWED.
     */
    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.REQUIRED

    override fun requestMethod(): METHOD {
        return METHOD.GET
    }

    /**
     * The reply is logged for this read; the update request turns logging off.
     */
    override fun needLogResponseBody(): Boolean {
        return true
    }

    override fun getTryLaterAllowed(): Boolean
        = true
}
