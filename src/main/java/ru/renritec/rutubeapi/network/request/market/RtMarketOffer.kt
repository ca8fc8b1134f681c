/*
 * Describes one marketplace offer. Every property is nullable; only access_type lacks a default,
 * so it must be passed to the constructor. price, days_count and inapp_name are var and may be
 * changed after parsing.
 */
package ru.renritec.rutubeapi.network.request.market

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtMarketOffer(val pack_id: Long? = null,
                    val description: String? = null,
                    var price: Double? = null,
                    var days_count: Int? = null,
                    val access_type: String?,
                    val payment_types: List<String>? = null,
                    val id: Long? = null,
                    var inapp_name: String? = null,
                    val name: String? = null,
                    val time_to_watch: Long? = null
                    ): BaseJsonResponse()
