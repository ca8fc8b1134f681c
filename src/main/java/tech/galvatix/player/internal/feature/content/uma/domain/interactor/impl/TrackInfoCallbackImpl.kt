/*
 * Applies a successful track-info response to the shared draft params, then notifies the output.
 * Captions are narrowed to SRT entries that have a non-empty title and file. The captions cue
 * point is taken from the first cue point whose chapter type is "CAPTIONS". Lock screens are
 * ignored.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfoResponse

internal class TrackInfoCallbackImpl(
    private val output: UmaInteractorOutput,
    private val umaParams: DraftUmaAdditionalContentParams?
) : ResponseCallback<TrackInfoResponse> {
    override fun onSuccess(model: TrackInfoResponse) {
        // When umaParams is null, every assignment below is skipped, but output still receives the
        // model, with null params.
        umaParams?.captionsCuePoint = model.cuePoints
            ?.firstCaptionsCuePoint()
            ?.let { CaptionsCuePoint(it.timeSec) }

        umaParams?.captions = model.captions?.filterValid()

        umaParams?.ageRestriction = model.ageRestriction

        umaParams?.smokingRestriction = model.smokingRestriction

        umaParams?.cuePoints = model.cuePoints?.toList()

        umaParams?.tv = model.tv

        umaParams?.season = model.season

        umaParams?.episode = model.episode

        // This runs after every field is assigned, so the output sees fully populated params.
        output.onTrackInfoFetched(model, umaParams)
    }

    override fun onLock(lock: LockScreen) {
        // unimplemented
    }

    private fun Array<CaptionFromBack>.filterValid(): List<CaptionFromBack> {
        val result = mutableListOf<CaptionFromBack>()
        for (caption in this) {
            // The format check is case-insensitive, so "SRT" or "Srt" pass, while "vtt" or an
            // entry with an empty file is dropped.
            if (caption.format.lowercase() == "srt" && caption.langTitle.isNotEmpty() && caption.file.isNotEmpty()) {
                result.add(caption)
            }
        }
        return result
    }

    private fun Array<CuePoint>.firstCaptionsCuePoint(): CuePoint? {
        for (point in this) {
            // The scan returns the first match only, and the chapter type must match exactly,
            // including case.
            if (point.chapterType == "CAPTIONS") {
                return point
            }
        }
        return null
    }
}
