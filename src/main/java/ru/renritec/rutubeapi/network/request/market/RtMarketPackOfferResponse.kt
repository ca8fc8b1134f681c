/*
 * Wraps the marketplace offers reply: lists of promotions, trials, offers and packs plus
 * response-wide purchase flags. getPackOffer picks the first offer that matches an access type and
 * a payment type, then joins it to its pack by pack_id and to a trial with the same id. getState
 * builds on that result to produce an RtMarketPurchaseState.
 */
package ru.renritec.rutubeapi.network.request.market

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtMarketPackOfferResponse(
    val promotions: List<RtMarketPromo>? = null,
    val trials: List<RtMarketTrial>? = null,
    val offers: List<RtMarketOffer>? = null,
    val packs: List<RtMarketPack>? = null,
    var purchase_ttl: Long? = null,
    var purchased: Boolean? = null,
    val needs_third_party_activation: Boolean? = null,
    val needs_payment: Boolean? = null
) : BaseJsonResponse() {

    fun getPackOffer(access_type: String, payment_type: String): Triple<RtMarketPack, RtMarketOffer, RtMarketTrial?>? {
        val offer =
            this.offers?.filter { access_type == it.access_type && it.payment_types?.contains(payment_type) == true }
                ?.firstOrNull() ?: return null
        // Without this check, a null pack_id would match any pack whose id is also null.
        if (offer.pack_id == null) return null
        val pack = this.packs?.filter { it.id == offer.pack_id }?.firstOrNull() ?: return null
        val trial = this.trials?.filter { it.id == offer.id }?.firstOrNull()
        // This changes the pack object in place: each of its null flags is filled from the
        // response-wide value. Later reads of packs therefore see the merged values.
        return Triple(pack, offer, trial).also {
            it.first.needs_third_party_activation = it.first.needs_third_party_activation ?: this.needs_third_party_activation
            it.first.needs_payment = it.first.needs_payment ?: this.needs_payment
            it.first.purchased = it.first.purchased ?: this.purchased
            it.first.purchase_ttl = it.first.purchase_ttl ?: this.purchase_ttl
        }
    }

    fun getState(access_type: String, payment_type: String): RtMarketPurchaseState? {
        val packOffer = getPackOffer(access_type, payment_type)
        val first = packOffer?.first
        val state = RtMarketPurchaseState(
            renewable = first?.renewable,
            purchased = first?.purchased ?: this.purchased,
            purchase_ttl = first?.purchase_ttl ?: this.purchase_ttl,
            needs_third_party_activation = first?.needs_third_party_activation ?: this.needs_third_party_activation,
            needs_payment = first?.needs_payment ?: this.needs_payment
        )
        // Returns null when nothing matched or when renewable, purchased and
        // needs_third_party_activation are all null. Example: only purchase_ttl = 30 is set, and
        // the result is still null.
        return if (packOffer == null || state.isNullValues()) null else state
    }
}
