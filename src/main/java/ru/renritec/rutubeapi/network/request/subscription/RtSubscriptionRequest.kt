/*
 * Subscription change request whose HTTP method comes from its constructor arguments: PATCH when
 * changing bell type, POST when there is no subscriptionId, otherwise DELETE. Authorization is
 * required, and the response body is logged.
 */
package ru.renritec.rutubeapi.network.request.subscription

import okhttp3.FormBody
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtSubscriptionRequest(
    val subscribeUrl: String?,
    val subscriptionId: String?,
    val type: String?,
    private val changeBellType: Boolean = false
) : BaseJsonRequest<RtSubscriptionResponse>() {
    /**
     * With a null subscriptionId the path renders as "subscription/null/"; getUrl uses
     * subscribeUrl instead whenever it is non-null.
     */
    override fun getPath(): String = "subscription/$subscriptionId/"

    /**
     * changeBellType is checked first, so it yields PATCH even when subscriptionId is null.
     */
    override fun requestMethod(): METHOD =
        when {
            changeBellType -> METHOD.PATCH
            subscriptionId == null -> METHOD.POST
            else -> METHOD.DELETE
        }

    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED

    var requestBody: FormBody? = null

    /**
     * Only the PATCH case gets a form body; a null type is sent as an empty "type" field, and POST
     * or DELETE send no body.
     */
    init {
        if (changeBellType) {
            requestBody = FormBody.Builder()
                .add("type", type ?: "")
                .build()
        }
    }

    override fun getBody(): RequestBody? = requestBody

    override fun getUrl(endpoint: Endpoint): String = subscribeUrl ?: super.getUrl(endpoint)

    override fun needLogResponseBody(): Boolean = true
}
