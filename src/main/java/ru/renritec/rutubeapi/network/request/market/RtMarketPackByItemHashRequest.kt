/*
 * Looks up the pack offer tied to an item hash with an authorized GET. hashId is appended to the
 * path with no trailing slash, and sort=publication_d is added to the query parameters. The result
 * shares RtMarketPackOfferResponse with the product lookup.
 */
package ru.renritec.rutubeapi.network.request.market

import java.util.HashMap
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtMarketPackByItemHashRequest(private val hashId: String) : BaseJsonRequest<RtMarketPackOfferResponse>() {

    override fun getPath(): String = "marketplace/purchase/ttl/$hashId"

    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED

    override fun requestMethod(): METHOD = METHOD.GET

    override fun getParamsToMap(map: HashMap<String, String>) {
        map["sort"] = "publication_d"
    }
}
