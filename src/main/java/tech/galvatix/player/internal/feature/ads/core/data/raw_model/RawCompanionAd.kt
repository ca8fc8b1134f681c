/*
 * Holds one parsed VAST Companion with every field nullable, so missing attributes or children
 * stay null rather than taking a default. The six size attributes are kept as Int, while every
 * other attribute stays a raw string. Only the static resource, the ad parameters and the tracking
 * events are nested objects; the iframe and HTML resources and both click URLs are plain text.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<Companion>`** element.
 */
internal class RawCompanionAd(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val apiFramework: String?,
    val adSlotID: String?,
    val staticResource: RawStaticResource?,
    val iFrameResource: String?,
    val htmlResource: String?,
    val adParameters: RawAdParameters?,
    val altText: String?,
    val companionClickThrough: String?,
    val companionClickTracking: String?,
    val trackingEvents: List<RawTracking>?
) {

    /**
     * The first group names attributes of the Companion element, and the group after the blank
     * line names its child elements. AD_PARAMETERS_TAG repeats the value held in RawAdParameters,
     * so the two must change together.
     */
    internal companion object {
        const val COMPANION_TAG = "Companion"
        const val ID_ATTR = "id"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val ASSET_WIDTH_ATTR = "assetWidth"
        const val ASSET_HEIGHT_ATTR = "assetHeight"
        const val EXPANDED_WIDTH_ATTR = "expandedWidth"
        const val EXPANDED_HEIGHT_ATTR = "expandedHeight"
        const val API_FRAMEWORK_ATTR = "apiFramework"
        const val AD_SLOT_ID_ATTR = "adSlotID"

        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val AD_PARAMETERS_TAG = "AdParameters"
        const val ALT_TEXT_TAG = "AltText"
        const val COMPANION_CLICK_THROUGH_TAG = "CompanionClickThrough"
        const val COMPANION_CLICK_TRACKING_TAG = "CompanionClickTracking"
    }
}
