/*
 * Fetches the offers for one product by GET, with productId sent as the ids_list value next to
 * sort=publication_d. authorizationMode is not overridden here, unlike the item-hash lookup.
 */
package ru.renritec.rutubeapi.network.request.market

import java.util.HashMap
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtMarketPackByProductRequest(private val productId: Long) : BaseJsonRequest<RtMarketPackOfferResponse>() {

    override fun getParamsToMap(map: HashMap<String, String>) {
        map["sort"] = "publication_d"
        map["ids_list"] = "${productId}"
    }

    override fun getPath(): String = "marketplace/offers/by-product/"

    override fun requestMethod(): METHOD = METHOD.GET
}
