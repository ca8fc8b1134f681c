/*
 * Holds a VAST Wrapper ad, which points through vastAdTagUri to another VAST response instead of
 * carrying media itself. Its errors, impressions, creatives and extensions are kept as raw
 * nullable lists. ERROR_TAG holds the same string as the one in RawVast.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal class RawWrapper(
    val adSystem: RawAdSystem?,
    val vastAdTagUri: String?,
    val errors: List<String>?,
    val impression: List<String>?,
    val creatives: List<RawCreative>?,
    val extensions: List<RawExtension>?
) {
    companion object {
        const val WRAPPER_TAG = "Wrapper"
        const val AD_SYSTEM_TAG = "AdSystem"
        const val VAST_AD_TAG_URI_TAG = "VASTAdTagURI"
        const val ERROR_TAG = "Error"
        const val IMPRESSION_TAG = "Impression"
        const val CREATIVES_TAG = "Creatives"
        const val EXTENSIONS_TAG = "Extensions"
    }
}
