/*
 * Describes a marketplace pack with nullable fields. The activation, payment, purchase_ttl and
 * purchased fields are var, so they can be updated after parsing.
 */
package ru.renritec.rutubeapi.network.request.market

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtMarketPack(val id: Long? = null,
                   val name: String? = null,
                   var needs_third_party_activation: Boolean? = null,
                   var needs_payment: Boolean? = null,
                   var purchase_ttl: Long? = null,
                   var purchased: Boolean? = null,
                   val renewable: Boolean? = null,
                   val description: String? = null): BaseJsonResponse()
