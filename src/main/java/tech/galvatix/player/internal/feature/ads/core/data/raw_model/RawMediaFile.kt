/*
 * Holds one VAST MediaFile, where only width and height become Int. The bitrates, delivery, type,
 * codec and the scalable and maintainAspectRatio flags stay raw strings that callers must
 * interpret.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<MediaFile>`** element.
 */
internal class RawMediaFile(
    val id: String?,
    val delivery: String?,
    val type: String?,
    val width: Int?,
    val height: Int?,
    val bitrate: String?,
    val minBitrate: String?,
    val maxBitrate: String?,
    val scalable: String?,
    val maintainAspectRatio: String?,
    val codec: String?,
    val apiFramework: String?,
    val url: String?
) {

    internal companion object {
        const val MEDIA_FILE_TAG = "MediaFile"
        const val ID_ATTR = "id"
        const val DELIVERY_ATTR = "delivery"
        const val TYPE_ATTR = "type"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val BITRATE_ATTR = "bitrate"
        const val MIN_BITRATE_ATTR = "minBitrate"
        const val MAX_BITRATE_ATTR = "maxBitrate"
        const val SCALABLE_ATTR = "scalable"
        const val MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio"
        const val CODEC_ATTR = "codec"
        /**
         * No constant exists for url, which matches VAST placing the media URI in the element's
         * text rather than in an attribute.
         */
        const val API_FRAMEWORK_ATTR = "apiFramework"
    }
}
