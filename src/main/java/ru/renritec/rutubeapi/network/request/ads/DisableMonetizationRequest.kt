package ru.renritec.rutubeapi.network.request.ads

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

/**
 * Posts to the same path that GetMonetizationRequest reads. It needs an authorized user.
 */
class DisableMonetizationRequest : BaseJsonRequest<MonetizationResponse>() {

    override val tryLaterAllowed = false

    override val path: String
        get() = "gowast/disable_monetization/"

    override fun requestMethod() = METHOD.POST

    override fun getAuthorizationMode(): RtRequestAuthMode {
        return RtRequestAuthMode.REQUIRED
    }
}
