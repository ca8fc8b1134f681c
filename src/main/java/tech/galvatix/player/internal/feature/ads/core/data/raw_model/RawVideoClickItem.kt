/*
 * A click element's optional id attribute, paired with its url.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal class RawVideoClickItem(
    val id: String?,
    val url: String?
) {
    companion object {
        const val ID_ATTR = "id"
    }
}
