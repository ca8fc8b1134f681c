/*
 * Pairs NonLinear creatives with the tracking events they share under a NonLinearAds element.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal class RawNonLinearAds(
    val nonLinears: List<RawNonLinear>?,
    val trackingEvents: List<RawTracking>?
) {
    companion object {
        const val NON_LINEAR_ADS_TAG = "NonLinearAds"
    }
}
