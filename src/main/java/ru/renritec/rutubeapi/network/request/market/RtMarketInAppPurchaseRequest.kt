/*
 * Reports a completed store purchase for one offer: offerId goes into the path, and the form body
 * carries the platform name, a one-entry receipt pairing sku with purchaseToken, and optional tv
 * and video fields. The call is an authorized POST that parses into RtMarketInAppPurchaseResponse.
 */
package ru.renritec.rutubeapi.network.request.market

import okhttp3.FormBody
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtMarketInAppPurchaseRequest(private val offerId: Long,
                                   private val sku: String,
                                   private val purchaseToken: String,
                                   private val tv: Long? = null,
                                   private val videoId: String? = null): BaseJsonRequest<RtMarketInAppPurchaseResponse>() {

    override fun getPath(): String = "marketplace/inapp-purchase/${offerId}"

    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED

    override fun requestMethod(): METHOD = METHOD.POST

    override fun getBody(): RequestBody? {
        val builder = FormBody.Builder()
                .add("method", "android")
                .add("receipt", "{\"$sku\" : \"$purchaseToken\" }")
        // tv and video are omitted from the form entirely when null, not sent as empty values.
        if (tv != null) {
            builder.add("tv", tv.toString())
        }
        if (videoId != null) {
            builder.add("video", videoId)
        }
        return builder.build()
    }
}
