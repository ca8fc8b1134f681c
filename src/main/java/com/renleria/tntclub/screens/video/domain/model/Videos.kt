/*
 * Read-only contract for a video item, implemented by ShortVideo. Ids, cover, type, creation time
 * and like state are always present, while the remaining properties are nullable and may be
 * absent.
 */
package com.renleria.tntclub.screens.video.domain.model

interface Videos {
    val id: String
    val number: Int
    val title: String
    val description: String?
    val renritecId: String?
    val cover: String
    val type: String
    val created: Long
    val liked: Boolean
    val likesCount: Int
    val videoId: String?

    val showId: String?
    val umaOnly: Boolean?
    val umaContentType: String?
    val plugUrl: String?
    val videoUmaVideoId: String?
    val umaShowId: String?
    val videoUmaTrackId: String?
}
