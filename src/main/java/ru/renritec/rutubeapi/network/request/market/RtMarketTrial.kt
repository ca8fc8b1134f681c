/*
 * Trial entry from the offers reply, with price, day count, id and in-app name.
 */
package ru.renritec.rutubeapi.network.request.market

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtMarketTrial(
    val price: Double? = null,
    val days_count: Int? = null,
    val id: Long? = null,
    val inapp_name: String? = null

) : BaseJsonResponse()
