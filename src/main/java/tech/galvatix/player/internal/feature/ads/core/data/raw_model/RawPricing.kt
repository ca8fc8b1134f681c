/*
 * Holds a VAST Pricing element: model and currency come from attributes, and data holds its text.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal class RawPricing(
    val model: String?,
    val currency: String?,
    val data: String?
) {
    companion object {
        const val PRICING_TAG = "Pricing"
        const val MODEL_ATTR = "model"
        const val CURRENCY_ATTR = "currency"
    }
}
