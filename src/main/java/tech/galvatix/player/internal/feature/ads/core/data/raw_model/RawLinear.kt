/*
 * Holds a VAST Linear creative: lists of media files, tracking events and icons, plus a click
 * object, with duration and skip offset kept as unparsed strings.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<Linear>`** element.
 */
internal class RawLinear(
    val skipOffset: String?,
    val duration: String?,
    val mediaFiles: List<RawMediaFile>?,
    val videoClick: RawVideoClick?,
    val trackingEvents: List<RawTracking>?,
    val adParameters: RawAdParameters?,
    val icons: List<RawIcon>?
) {

    internal companion object {
        const val LINEAR_TAG = "Linear"
        /**
         * XML names are case-sensitive, so this all-lowercase value must stay exactly as written
         * to match the attribute.
         */
        const val SKIP_OFFSET_ATTR = "skipoffset"
        const val DURATION_TAG = "Duration"
        const val MEDIA_FILES_TAG = "MediaFiles"
        const val VIDEO_CLICKS_TAG = "VideoClicks"
        const val ICONS_TAG = "Icons"
    }
}
