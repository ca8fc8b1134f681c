/*
 * Wraps one linear creative and converts its media files and tracking events into player-facing UI
 * models.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiMediaFile
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiTrackingEvent

internal class Creative(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val apiFramework: String?,
    val linear: Linear
) {
    /**
     * Sorts the MP4 files by width and takes the narrowest one at least widthVideo wide, otherwise
     * the widest. For widths 640 and 1280, a widthVideo of 1000 or 2000 both give 1280. A timeout
     * of 2.5 becomes 2500. Returns null when there is no MP4 file.
     */
    fun getUiMediaFile(widthVideo: Int, timeout: Double): UiMediaFile? {
        return linear.mediaFiles
            .filter { it.type == TYPE_MP4 }
            .sortedBy { it.width }
            .let { files ->
                files.firstOrNull { widthVideo <= it.width } ?: files.lastOrNull()
            }?.let { file ->
                UiMediaFile(linear.duration, file.url, (timeout * 1000).toInt())
            }
    }

    fun getUiTrackingEvents() : List<UiTrackingEvent>? {
        return linear.trackingEvents?.map { UiTrackingEvent(it.event, it.url) }
    }

    companion object {
        private const val TYPE_MP4 = "video/mp4"
    }
}
