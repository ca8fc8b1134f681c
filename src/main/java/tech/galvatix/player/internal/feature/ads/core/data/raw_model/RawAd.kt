/*
 * Plain holder for one parsed VAST Ad; every field is nullable, so an absent attribute or child
 * element stays null.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<Ad>`** element.
 */
internal class RawAd(
    val id: String?,
    val sequence: Int?,
    val inLine: RawInLine?,
    val wrapper: RawWrapper?
) {

    internal companion object {
        const val AD_TAG = "Ad"
        const val ID_ATTR = "id"
        const val SEQUENCE_ATTR = "sequence"
    }
}
