/*
 * Turns a successful options response plus a video id into one settings object for playback,
 * filling in defaults wherever the appearance block or one of its values is missing or invalid.
 * The private constructor leaves newInstance in the companion as the only way to build it. The
 * colour, auto-start, thumbnail step and frequency values each pass through their own helper. The
 * vars in the body are not set by newInstance and start null until something assigns them.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model

import android.graphics.Color
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Appearance
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.OptionSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.uma.domain.model.track.TV

/**
 * Constructor-held values are read-only once built. showTitle is nullable here, but newInstance
 * falls back to false, so it is never null when built through that path.
 */
internal class DraftUmaAdditionalContentParams private constructor(
    val color: Int?,
    val viewerId: Int?,
    val videoId: String,
    val referer: String?,

    val adverts: Array<Advert>?,
    val audioTrack: List<AudioTrack>?,
    val shouldAutoStart: Boolean,
    val thumbnailImageUrl: String?,
    val stepThumbnailPreview: Long,
    val showAgeRestriction: Boolean,
    val showAgeRestrictionTime: Int?,
    val showCropButton: Boolean,
    val allowThumbnailPreview: Boolean,
    val frequencyThumbnailPreview: Long,
    val showSmokingRestriction: Boolean,
    val showSmokingRestrictionTime: Int?,
    val showTitle: Boolean?
) {
    /**
     * Not filled from OptionSuccess; they stay null until assigned on the instance, so readers
     * must handle null.
     */
    var episode: Int? = null
    var season: Int? = null
    var ageRestriction: String? = null
    var smokingRestriction: String? = null
    var tv: TV? = null
    var captionsCuePoint: CaptionsCuePoint? = null
    var captions: List<CaptionFromBack>? = null
    var cuePoints: List<CuePoint>? = null

    companion object {
        /**
         * Most appearance-derived flags default to false when appearance or the field is null. A
         * blank referer becomes null so that an empty string is never stored.
         */
        fun newInstance(videoId: String, option: OptionSuccess) = DraftUmaAdditionalContentParams(
            adverts = option.adverts,
            audioTrack = option.audioTrack,
            color = option.appearance?.color?.let { getParsedColor(it) },
            shouldAutoStart = getAutoStartIntent(option.appearance?.extendedAutoStart),
            thumbnailImageUrl = option.thumbnailUrl,
            referer = option.referer?.takeIf { it.isNotEmpty() },
            viewerId = option.viewer,
            showAgeRestriction = option.appearance?.showAgeRestriction ?: false,
            showAgeRestrictionTime = option.appearance?.showAgeRestrictionTime,
            showCropButton = option.appearance?.showCropVideoButton ?: false,
            stepThumbnailPreview = getStepThumbnailPreviewSec(option.appearance),
            allowThumbnailPreview = option.appearance?.allowThumbnailPreview ?: false,
            frequencyThumbnailPreview = getFrequencyThumbnailPreview(option.appearance),
            showSmokingRestriction = option.appearance?.showSmokingRestriction ?: false,
            showSmokingRestrictionTime = option.appearance?.showSmokingRestrictionTime,
            showTitle = option.appearance?.showTitle ?: false,
            videoId = videoId,
        )

        /**
         * A "#" is added before parsing, so the option value must come without it, e.g. "FF0000"
         * parses to opaque red. Any format parseColor rejects yields null instead of throwing.
         */
        private fun getParsedColor(color: String): Int? =
            try {
                Color.parseColor("#$color")
            } catch (e: Exception) {
                null
            }

        /**
         * Only the exact, case-sensitive string "off" disables auto-start. Null, "OFF" or any
         * other value gives true.
         */
        private fun getAutoStartIntent(extendedAutoStart: String?): Boolean =
            extendedAutoStart != "off"

        // Step comes in seconds, converted to milliseconds; 10 seconds by default
        private fun getStepThumbnailPreviewSec(appearance: Appearance?): Long =
            appearance?.stepThumbnailPreview
                ?.takeIf { it > 0 }
                ?.times(other = 1000L)?.toLong()
                ?: 10000L

        /**
         * Positive values are kept as they are (e.g. 500 stays 500). Zero, negative or missing
         * values fall back to 200.
         */
        private fun getFrequencyThumbnailPreview(appearance: Appearance?): Long =
            appearance?.frequencyThumbnailPreview
                ?.takeIf { it > 0 }
                ?.toLong()
                ?: 200L

    }
}
