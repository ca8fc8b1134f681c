/*
 * Opens an upload session by POSTing to uploader/upload_session/ with authorization required.
 * Try-later replies are allowed, and the response body is not logged.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtVideoSessionRequest: BaseJsonRequest<RtVideoSessionResponse>() {

    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED

    override fun getPath(): String = "uploader/upload_session/"

    override fun needLogResponseBody(): Boolean = false

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getTryLaterAllowed(): Boolean
        = true
}
