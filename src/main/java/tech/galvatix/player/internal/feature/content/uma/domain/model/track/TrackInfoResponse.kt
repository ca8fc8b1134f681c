/*
 * Gson model of the track info response, where each constructor property maps a JSON key to a
 * TrackInfo member. @SerializedName gives the key wherever it differs from the property name, for
 * example video_url to videoUrl and cuepoints to cuePoints. The class also implements LockScreen
 * through detail, its only mutable property, so one object carries both the track data and any
 * lock screen details. A companion object holds one cached NetworkResponse that is shared across
 * the whole process rather than belonging to a single response.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.uma.domain.model.track.TV

/**
 * TrackInfo object for track info api.
 */
internal class TrackInfoResponse(
    @Expose override val id: String?,
    @Expose @SerializedName("video_url") override val videoUrl: String?,
    @Expose override val html: String?,
    @Expose @SerializedName("is_licensed") override val isLicensed: Boolean?,
    @Expose @SerializedName("gpmd_id") override val gpmdId: Int?,
    @Expose @SerializedName("gpmd_puidl") override val gpmdPuidl: Int?,
    @Expose @SerializedName("author") override val author: Author?,
    @Expose override val size: Int?,
    @Expose override val duration: Int?,
    @Expose @SerializedName("posting_author_id") override val postingAuthorId: Any?,
    @Expose @SerializedName("has_video") override val hasVideo: Boolean?,
    @Expose @SerializedName("captions") override val captions: Array<CaptionFromBack>?,
    @Expose @SerializedName("cuepoints") override val cuePoints: Array<CuePoint>?,
    @Expose override val tags: Array<Any?>?,
    @Expose override val category: Category?,
    @Expose @SerializedName("thumbnail_url") override val thumbnailUrl: String?,
    @Expose @SerializedName("is_livestream") override val isLivestream: Boolean?,
    @Expose @SerializedName("title") override val title: String?,
    @Expose @SerializedName("is_adult") override val isAdult: Boolean?,
    @Expose @SerializedName("is_hidden") override val isHidden: Boolean?,
    @Expose @SerializedName("track_id") override val trackId: Int?,
    @Expose @SerializedName("is_external") override val isExternal: Boolean?,
    @Expose override val pepper: Any?,
    @Expose @SerializedName("age_restriction") override val ageRestriction: String?,
    @Expose @SerializedName("smoking_restriction") override val smokingRestriction: String?,
    @Expose @SerializedName("detail") override var detail: Detail?,
    @Expose override val tv: TV?,
    @Expose override val season: Int?,
    @Expose override val episode: Int?,
) : TrackInfo, LockScreen {
    // Companion state belongs to the class, so every instance and every caller sees the same
    // value.
    companion object {
        /**
         * Starts as null and keeps whatever NetworkResponse was assigned most recently, so readers
         * must handle null until something is stored.
         */
        var cached: NetworkResponse? = null
    }
}
