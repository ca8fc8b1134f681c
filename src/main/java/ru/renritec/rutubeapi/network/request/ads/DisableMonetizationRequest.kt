/*
 * Asks gowast/disable_monetization/ to turn monetization off with an authorized POST and reads the
 * reply as MonetizationResponse.
 */
package ru.renritec.rutubeapi.network.request.ads

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class DisableMonetizationRequest : BaseJsonRequest<MonetizationResponse>() {

    /**
     * Opts this request out of the base request's try-later handling.
     */
    override fun getTryLaterAllowed() = false

    override fun getPath(): String
        = "gowast/disable_monetization/"

    override fun requestMethod() = METHOD.POST

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }
}
