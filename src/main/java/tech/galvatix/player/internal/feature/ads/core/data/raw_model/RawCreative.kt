/*
 * Holds one VAST Creative, with linear, companionAds and nonLinearAds as separate nullable slots
 * and sequence parsed to Int.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<Creative>`** element.
 */
internal class RawCreative(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val apiFramework: String?,
    val creativeExtensions: List<String>?,
    val linear: RawLinear?,
    val companionAds: RawCompanionAds?,
    val nonLinearAds: RawNonLinearAds?
) {

    internal companion object {
        const val CREATIVE_TAG = "Creative"
        const val ID_ATTR = "id"
        const val SEQUENCE_ATTR = "sequence"
        const val AD_ID_ATTR = "adID"
        const val API_FRAMEWORK_ATTR = "apiFramework"
        /**
         * CreativeExtensions is the wrapper element and CreativeExtension is each child inside it;
         * their contents fill creativeExtensions as plain strings.
         */
        const val CREATIVE_EXTENSIONS_TAG = "CreativeExtensions"
        const val CREATIVE_EXTENSION_TAG = "CreativeExtension"
    }
}
