/*
 * Serializable video descriptor identified only by videoHash. equals and hashCode compare just the
 * hash, so instances with the same hash but different metadata are equal, and two null-hash
 * instances are equal too. Most metadata fields can be read anywhere but set only inside the
 * class, while startSeconds and referer stay publicly writable.
 */
package ru.renritec.rutubeplayer.model

import java.io.Serializable

import ru.renritec.rutubeapi.network.request.resource.RtAgeRatingResponse
import ru.renritec.rutubeapi.network.request.video.RtVideoLiveType

class RtVideo(val videoHash: String?, _startProgress: Float?) : Serializable {

    /**
     * Seeded from the constructor argument.
     */
    var startProgress: Float? = _startProgress
        private set
    var startSeconds: Float? = null

    var title: String? = null
        private set
    var author: String? = null
        private set
    var is_official: Boolean? = null
        private set
    var hits: Long? = null
        private set
    var created: String? = null
        private set
    var duration: Int? = null
        private set
    var preview_url: String? = null
        private set

    /**
     * A video could be RENRITEC club, if [is_club] equals to true.
     */
    var is_club: Boolean? = null
        private set
    /**
     * A video could be from Классика РУТУБЕ, if [is_classic] equals to true.
     */
    var is_classic: Boolean? = null
        private set
    var product: Int? = null
        private set
    var season_url: String? = null
        private set
    /**
     * Defaults to an empty map rather than null.
     */
    var optionsParams: Map<String, String> = mapOf()
        private set
    var pepper: String? = null
        private set
    var rtVideoLiveType: RtVideoLiveType? = RtVideoLiveType.NONE
        private set
    var pg_rating: RtAgeRatingResponse? = null
        private set

    /**
     * Falls back to NONE when rtVideoLiveType is null, so readers never get null.
     */
    val videoLiveType
        get() = rtVideoLiveType ?: RtVideoLiveType.NONE

    var track_id: Int? = 0
        private set
    var referer: String? = ""

    override fun equals(other: Any?): Boolean {
        if (other !is RtVideo) return false

        // Other fields do not affect equality, which keeps equals consistent with hashCode.
        return videoHash == other.videoHash
    }

    override fun hashCode(): Int {
        // A null hash maps to 0, matching equality between null-hash instances.
        return videoHash?.hashCode() ?: 0
    }
}
