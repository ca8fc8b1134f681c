/*
 * Holds the extra parameters of a content item as read-only values. An instance can only be built
 * from a draft through the companion factory, because the constructor is private. The factory
 * copies each draft property unchanged, so nullable values stay null here.
 */
package tech.galvatix.player.internal.feature.content.uma.model

import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.uma.domain.model.track.TV

/** Дополнительные параметры контента, полученные из [DraftUmaAdditionalContentParams]. */
internal class UmaAdditionalContentParams private constructor(
    val viewerId: Int?,
    val videoId: String?,
    val audioTrack: List<AudioTrack>?,
    val referer: String?,
    val shouldAutoStart: Boolean,
    val ageRestriction: String?,
    val showAgeRestriction: Boolean,
    val showAgeRestrictionTime: Int?,
    val showCropButton: Boolean,
    val stepThumbnailPreview: Long,
    val allowThumbnailPreview: Boolean,
    val frequencyThumbnailPreview: Long,
    val captions: List<CaptionFromBack>?,
    val captionsCuePoint: CaptionsCuePoint?,
    val cuePoints: List<CuePoint>?,
    val smokingRestriction: String?,
    val showSmokingRestriction: Boolean,
    val showSmokingRestrictionTime: Int?,
    val showTitle: Boolean?,
    val tv: TV?,
    val season: Int?,
    val episode: Int?,
) {

    /**
     * The companion's factory is the only way to get an instance.
     */
    companion object {
        /** Получить новый экземпляр [UmaAdditionalContentParams] из [DraftUmaAdditionalContentParams]. */
        fun newInstance(duac: DraftUmaAdditionalContentParams) = with(duac) {
            // Arguments are positional and must follow the constructor's parameter order. Many
            // neighbouring parameters share a type (Boolean, Int?, Long, String?), so swapping two
            // of them would still compile but would silently mix their values.
            UmaAdditionalContentParams(
                viewerId, videoId, audioTrack, referer, shouldAutoStart,
                ageRestriction, showAgeRestriction, showAgeRestrictionTime,
                showCropButton, stepThumbnailPreview, allowThumbnailPreview, frequencyThumbnailPreview,
                captions, captionsCuePoint, cuePoints, smokingRestriction,
                showSmokingRestriction, showSmokingRestrictionTime, showTitle,
                tv, season, episode
            )
        }
    }
}
