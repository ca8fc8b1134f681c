/*
 * Read-only view of the track info fields, implemented by TrackInfoResponse, so callers can use
 * the interface instead of the Gson model class.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.uma.domain.model.track.TV

/**
 * Internal, so it is visible only inside this module; every property is nullable, so each reader
 * must handle a missing value.
 */
internal interface TrackInfo {
    val id: String?
    val videoUrl: String?
    val html: String?
    val isLicensed: Boolean?
    val gpmdId: Int?
    val gpmdPuidl: Int?
    val author: Author?
    val size: Int?
    val duration: Int?
    val postingAuthorId: Any?
    val hasVideo: Boolean?
    val captions: Array<CaptionFromBack>?
    val cuePoints: Array<CuePoint>?
    val tags: Array<Any?>?
    val category: Category?
    val thumbnailUrl: String?
    val isLivestream: Boolean?
    val title: String?
    val isAdult: Boolean?
    val isHidden: Boolean?
    val trackId: Int?
    val isExternal: Boolean?
    val pepper: Any?
    val ageRestriction: String?
    val smokingRestriction: String?
    val tv: TV?
    val season: Int?
    val episode: Int?
}
