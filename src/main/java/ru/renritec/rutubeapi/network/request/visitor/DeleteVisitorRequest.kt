/*
 * Sends an authorized DELETE to accounts/visitor/ and expects a VisitorResponse back. Retrying
 * later is never allowed, since tryLaterAllowed starts false and nothing in the class changes it.
 */
package ru.renritec.rutubeapi.network.request.visitor

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class DeleteVisitorRequest() : BaseJsonRequest<VisitorResponse>() {

    private var tryLaterAllowed = false

    override fun getPath(): String {
        return "accounts/visitor/"
    }

    override fun requestMethod(): METHOD {
        return METHOD.DELETE
    }

    override fun getTryLaterAllowed(): Boolean {
        return tryLaterAllowed
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }
}
