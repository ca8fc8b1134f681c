/*
 * Requests the appearance data at profile/userappearance/ followed by the id, answered by
 * RtProfileUserAppearanceResponse. Authorization is allowed, retrying later is permitted and
 * response bodies are not logged.
 */
package ru.renritec.rutubeapi.network.request.profile

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtProfileUserAppearanceRequest(val id : Int?, groupId: String? = null): BaseJsonRequest<RtProfileUserAppearanceResponse>(groupId) {
    override fun getTryLaterAllowed(): Boolean = true

    override fun getPath() = "profile/userappearance/" + id.toString()

    override val authorizationMode = RtRequestAuthMode.ALLOWED

    override fun needLogResponseBody() = false
}
