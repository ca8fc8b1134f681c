package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * MediaFile element.
 *
 * Points to the location of a supported video file that should be played.
 *
 * @property id Operates as a unique id for the ad
 * @property delivery The streaming method used for the video resource
 * @property type The video format's file type
 * @property width The pixel width of the video resource
 * @property height The pixel height of the video resource
 * @property bitrate The bitrate used for encoding the video file
 * @property minBitrate The minimum bitrate for MediaFile of adaptive delivery
 * @property maxBitrate The maximum bitrate for MediaFile of adaptive delivery
 * @property scalable Indicates whether adaptive media files can be scaled
 * @property maintainAspectRatio Indicates whether the video should maintain its aspect ratio
 * @property codec The codec used in the VideoResource
 * @property apiFramework Indicates which external API framework is needed to execute the VideoResource
 * @property url The URI for the video resource file.
 */
class MediaFile(
    val id: String?,
    val delivery: String,
    val type: String,
    val width: Int,
    val height: Int,
    val bitrate: Int?,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val codec: String?,
    val apiFramework: String?,
    val url: String
)
