package ru.renritec.rutubeapi.network.request.ads

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

/**
 * Uses the base class's default method on the path DisableMonetizationRequest posts to.
 */
class GetMonetizationRequest : BaseJsonRequest<MonetizationResponse>() {

    override val tryLaterAllowed = false

    override val path: String
        get() = "gowast/disable_monetization/"

    override fun getAuthorizationMode(): RtRequestAuthMode {
        return RtRequestAuthMode.REQUIRED
    }
}
