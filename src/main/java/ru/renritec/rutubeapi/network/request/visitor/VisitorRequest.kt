/*
 * Requests the visitor account from accounts/visitor/ with authorization required and reads it as
 * a VisitorResponse. Only the tryLater flag varies from one instance to another.
 */
package ru.renritec.rutubeapi.network.request.visitor

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class VisitorRequest(tryLater: Boolean? = true) : BaseJsonRequest<VisitorResponse>() {

    private var tryLaterAllowed: Boolean = false

    init {
        // A null argument acts like the default, so only an explicit false turns off retrying
        // later.
        tryLaterAllowed = tryLater ?: true
    }

    override fun getPath(): String {
        return "accounts/visitor/"
    }

    override fun getTryLaterAllowed(): Boolean {
        return tryLaterAllowed
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }
}
