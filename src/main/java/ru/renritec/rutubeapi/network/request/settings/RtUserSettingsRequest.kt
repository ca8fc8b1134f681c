/*
 * Fetches the user settings from profile/usersettings/ and parses them into
 * RtUserSettingsResponse. It uses cache mode NONE and retry type Not401, the same as the patch
 * request for this path.
 */
package ru.renritec.rutubeapi.network.request.settings

import ru.renritec.rutubeapi.network.executor.RetryType
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtUserSettingsRequest : BaseJsonRequest<RtUserSettingsResponse>() {

    override var retryType: RetryType = RetryType.Not401

    override fun getTryLaterAllowed(): Boolean = true

    override fun needLogResponseBody(): Boolean = false

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED

    override var cacheMode: RtCacheMode = RtCacheMode.NONE

    override fun getPath(): String = "profile/usersettings/"
}
