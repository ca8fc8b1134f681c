/*
 * Holds a CompanionAds element: its required attribute, kept as an uninterpreted string, and its
 * Companion children in document order.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<CompanionAds>`** element.
 */
internal class RawCompanionAds(
    val required: String?,
    val companions: List<RawCompanionAd>?
) {

    internal companion object {
        const val COMPANION_ADS_TAG = "CompanionAds"
        const val REQUIRED_ATTR = "required"
    }
}
