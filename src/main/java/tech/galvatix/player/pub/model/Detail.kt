package tech.galvatix.player.pub.model

import java.util.Date
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Language

/**
 * Data class representing detailed information about media content.
 * Contains metadata about the video including identification, source information,
 * display properties, timing details, and authorization requirements.
 *
 * @property id identifier of the content
 * @property name display name of the content
 * @property type content type
 * @property url source url for the video content
 * @property urlStat statistics url for the content
 * @property image url of the preview image
 * @property languages list of available content languages
 * @property useVideoThumbnail flag indicating whether to use the video thumbnail
 * @property referer referer value for the content
 * @property accessUrl access url of the content
 * @property purchaseUrl purchase url of the content
 * @property startDate start date of the content
 * @property endDate end date of the content
 * @property authenticationRequired flag indicating if content requires authentication
 */
data class Detail(
    val id: Int? = null,
    val name: String? = null,
    val type: String? = null,
    val url: String? = null,
    val urlStat: String? = null,
    val image: String? = null,
    val languages: List<Language>? = null,
    val useVideoThumbnail: Boolean? = null,
    val referer: String? = null,
    val accessUrl: String? = null,
    val purchaseUrl: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val authenticationRequired: Boolean? = null
)
