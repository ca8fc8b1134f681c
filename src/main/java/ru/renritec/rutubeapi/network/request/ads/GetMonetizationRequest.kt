/*
 * Reads the monetization state from the same path as DisableMonetizationRequest, with
 * authorization required, no requestMethod override and try-later turned off.
 */
package ru.renritec.rutubeapi.network.request.ads

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class GetMonetizationRequest : BaseJsonRequest<MonetizationResponse>() {

    override fun getTryLaterAllowed() = false

    override fun getPath(): String
        = "gowast/disable_monetization/"

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }
}
