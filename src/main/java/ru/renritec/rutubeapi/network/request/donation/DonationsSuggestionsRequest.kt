/*
 * Describes an authorized request for info/donations/whitelist with try-later turned off. It
 * overrides neither method nor parameters, so the base class defaults apply.
 */
package ru.renritec.rutubeapi.network.request.donation

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class DonationsSuggestionsRequest : BaseJsonRequest<DonationsSuggestionsResponse>() {

    override fun getPath(): String
        = "info/donations/whitelist"
    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.REQUIRED
    override fun getTryLaterAllowed(): Boolean = false

}
