/*
 * Holds a trailer's metadata, with every field optional and null by default. The pictureUrl
 * property picks one image URL from two candidate fields.
 */
package ru.renritec.rutubeapi.network.request.feed

import ru.renritec.rutubeapi.network.utils.nullIfBlank

data class RtMainTrailer (
    val title: String? = null,
    val id: String? = null,
    val short_description: String? = null,
    val description: String? = null,
    val thumbnail_url: String? = null,
    val video_url: String? = null,
    val track_id: Long? = null,
    val hits: Long? = null,
    val duration: Long? = null,
    val hashtags: List<String>? = null,
    val comments_count: Int? = null,
    val picture_url: String? = null,
    val author: RtFeedAuthor? = null,
    val pg_rating: RtPgRating? = null
) {
    /**
     * Uses picture_url unless nullIfBlank returns null for it. In that case it uses the
     * nullIfBlank result of thumbnail_url, so the value is null when both give null.
     */
    val pictureUrl: String?
        get() = picture_url.nullIfBlank() ?: thumbnail_url.nullIfBlank()
}
