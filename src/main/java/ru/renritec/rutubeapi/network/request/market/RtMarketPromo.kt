/*
 * Promotion entry that holds only the id of an offer.
 */
package ru.renritec.rutubeapi.network.request.market

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtMarketPromo(
    val offer_id: Long? = null

) : BaseJsonResponse()
