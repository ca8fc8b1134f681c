/*
 * Holds one VAST Icon, where only width and height become Int. xPosition, yPosition, duration and
 * offset stay strings because VAST lets positions be words such as left or top, and its times use
 * a clock format that is not a bare number.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<Icon>`** element.
 */
internal class RawIcon(
    val program: String?,
    val width: Int?,
    val height: Int?,
    val xPosition: String?,
    val yPosition: String?,
    val duration: String?,
    val offset: String?,
    val apiFramework: String?,
    val staticResource: RawStaticResource?,
    val iFrameResource: String?,
    val htmlResource: String?,
    val iconClicks: RawIconClicks?,
    val iconViewTracking: String?
) {

    internal companion object {
        const val ICON_TAG = "Icon"
        const val PROGRAM_ATTR = "program"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val X_POSITION_ATTR = "xPosition"
        const val Y_POSITION_ATTR = "yPosition"
        const val DURATION_ATTR = "duration"
        const val OFFSET_ATTR = "offset"
        const val API_FRAMEWORK_ATTR = "apiFramework"

        /**
         * These name the child elements of Icon. IconClicks has its own tag constants in
         * RawIconClicks, and the three resource tags repeat those in RawCompanionAd.
         */
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val ICON_VIEW_TRACKING_TAG = "IconViewTracking"
    }
}
