/*
 * Holds one VAST NonLinear element as read from XML. Sizes and flags are already typed as Int and
 * Boolean, while minSuggestedDuration stays raw text. Every property is nullable, so readers must
 * handle a missing value for each one. A static resource keeps its creativeType in
 * RawStaticResource, while iframe and HTML content are plain strings.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal class RawNonLinear(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val minSuggestedDuration: String?,
    val apiFramework: String?,
    val staticResource: RawStaticResource?,
    val iFrameResource: String?,
    val htmlResource: String?,
    val nonLinearClickTracking: String?,
    val nonLinearClickThrough: String?,
    val adParameters: RawAdParameters?,

    ) {
    /**
     * The _TAG constants name elements and the _ATTR constants name attributes. They must match
     * the VAST spelling exactly, because XML names are case-sensitive.
     */
    companion object {
        const val NON_LINEAR_TAG = "NonLinear"
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val AD_PARAMETERS_TAG = "AdParameters"
        const val NON_LINEAR_CLICK_TRACKING_TAG = "NonLinearClickTracking"
        const val NON_LINEAR_CLICK_THROUGH_TAG = "NonLinearClickThrough"
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        const val ID_ATTR = "id"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val EXPANDED_WIDTH_ATTR = "expandedWidth"
        const val EXPANDED_HEIGHT_ATTR = "expandedHeight"
        const val SCALABLE_ATTR = "scalable"
        const val MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio"
        const val MIN_SUGGESTED_DURATION_ATTR = "minSuggestedDuration"
        const val API_FRAMEWORK_ATTR = "apiFramework"

    }
}
