/*
 * Holds a VAST InLine ad: descriptive text fields, nested AdSystem and Pricing objects, and lists
 * for the elements that may repeat.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<InLine>`** element.
 */
internal class RawInLine(
    val adSystem: RawAdSystem?,
    val adTitle: String?,
    val description: String?,
    val advertiser: String?,
    val pricing: RawPricing?,
    val survey: String?,
    val errors: List<String>?,
    val impression: List<String>?,
    val creatives: List<RawCreative>?,
    val extensions: List<RawExtension>?
) {

    internal companion object {
        const val INLINE_TAG = "InLine"
        const val AD_SYSTEM_TAG = "AdSystem"
        const val AD_TITLE_TAG = "AdTitle"
        const val DESCRIPTION_TAG = "Description"
        const val ADVERTISER_TAG = "Advertiser"
        const val PRICING_TAG = "Pricing"
        const val SURVEY_TAG = "Survey"
        /**
         * Error and Impression name each repeated element, one list entry apiece, whereas
         * Creatives and Extensions name wrapper elements whose Creative and Extension children
         * fill the lists.
         */
        const val ERROR_TAG = "Error"
        const val IMPRESSION_TAG = "Impression"
        const val CREATIVES_TAG = "Creatives"
        const val EXTENSIONS_TAG = "Extensions"
    }
}
