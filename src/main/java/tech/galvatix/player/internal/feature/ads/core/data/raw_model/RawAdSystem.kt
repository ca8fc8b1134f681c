/*
 * Holds an AdSystem element: its version attribute and its text content, each null when missing.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<AdSystem>`** element.
 */
internal class RawAdSystem(
    val version: String?,
    val content: String?
) {

    internal companion object {
        const val VERSION_ATTR = "version"
    }
}
