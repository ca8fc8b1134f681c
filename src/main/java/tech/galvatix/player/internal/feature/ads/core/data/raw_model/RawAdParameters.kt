/*
 * Holds an AdParameters element: the raw text body in data and its xmlEncoded attribute, each null
 * when absent.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<AdParameters>`** element.
 */
internal class RawAdParameters(
    val xmlEncoded: Boolean?,
    val data: String?
) {
    internal companion object {

        const val AD_PARAMETERS_TAG = "AdParameters"
        const val XML_ENCODED_ATTR = "xmlEncoded"
    }
}
