/*
 * Root of a parsed VAST response: its version attribute, its top-level Error entries and the ads
 * it lists.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal class RawVast(
    val version: String?,
    val errors: List<String>?,
    val ads: List<RawAd>?
) {
    companion object {
        const val VAST_TAG = "VAST"
        const val ERROR_TAG = "Error"
        const val VERSION_ATTR = "version"
    }
}
