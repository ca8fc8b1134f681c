/*
 * Holds a VAST StaticResource: creativeType from its attribute, plus url for the resource address.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal class RawStaticResource(
    val creativeType: String?,
    val url: String?
) {
    companion object {
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val CREATIVE_TYPE_ATTR = "creativeType"

    }
}
