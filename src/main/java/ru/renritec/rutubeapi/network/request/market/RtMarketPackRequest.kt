/*
 * Builds an authorized GET to marketplace/offers/by-pack for a single pack id. Its reply is parsed
 * as RtMarketPackOfferResponse.
 */
package ru.renritec.rutubeapi.network.request.market

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

/**
 * Получение информации по пакету подписок
 */
class RtMarketPackRequest(private val packId: Long) : BaseJsonRequest<RtMarketPackOfferResponse>() {

    /**
     * The pack id is sent as ids_list, with a fixed sort value.
     */
    override fun getParamsToMap(map: HashMap<String, String>) {
        map["sort"] = "publication_d"
        map["ids_list"] = packId.toString()
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }

    override fun getPath(): String {
        return "marketplace/offers/by-pack"
    }

    override fun requestMethod(): METHOD {
        return METHOD.GET
    }
}
