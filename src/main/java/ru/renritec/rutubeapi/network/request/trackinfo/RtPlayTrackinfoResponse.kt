/*
 * Holds parsed track info for a video, from rating and author to tags and cue points, with every
 * field nullable and null by default. Two helpers derive values from these fields: an adult check
 * from the rating age, and a title passed through formatHtml.
 */
package ru.renritec.rutubeapi.network.request.trackinfo

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.resource.RtAgeRatingResponse
import ru.renritec.rutubeapi.network.utils.formatHtml

data class RtPlayTrackinfoResponse(
    val is_adult: Boolean? = null,
    val pg_rating: RtAgeRatingResponse? = null,
    val author: RtAuthor? = null,
    val is_licensed: Boolean? = null,
    val duration: Long? = null,
    val title: String? = null,
    val track_id: Long? = null,
    val id: String? = null,
    val category: RtPlayTrackinfoCategory? = null,
    val tags: List<RtPlayTrackinfoTag>? = null,
    val cuepoints: List<RtPlayTrackinfoCuepoints>? = null
) : BaseJsonResponse() {

    /**
     * A missing rating or age counts as 0. The is_adult field is not read here. For example, age
     * 16 returns false and age 18 returns true.
     */
    fun isAdult(): Boolean {
        val age = pg_rating?.age ?: 0
        return age >= 18
    }

    fun getFormattedTitle(): String? = title.formatHtml()
}
