/*
 * Models an options response as a data class whose properties are all nullable and default to
 * null, so any subset can be supplied. Two helpers turn raw values into plain booleans for
 * callers. rtOptionsDetail and captions are var, so they can be replaced after construction.
 */
package ru.renritec.rutubeapi.network.request.options

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.feed.RtAppearance
import ru.renritec.rutubeapi.network.request.base.WrongType
import ru.renritec.rutubeapi.network.request.options.stat.RtOptionsApiStatDto
import ru.renritec.rutubeapi.network.request.options.stat.RtOptionsStat

data class RtOptionsResponse(
    val id: Int? = null,
    val thumbnail_url: String? = null,
    val referer: String? = null,
    val viewer: Long? = null,
    val black_rabbit: Boolean? = null,

    val appearance: RtAppearance? = null,

    val video_balancer: RtVideoBalancer? = null,

    var rtOptionsDetail: RtOptionsDetail? = null,

    @field:WrongType
    override val detail: String? = null,

    val drm_token: String? = null,
    val live_streams: RtLiveStreams? = null,
    val advert: List<RtOptionsAdvert>? = null,
    val limits: List<RtAdLimit>? = null,
    val stat: List<RtOptionsStat>? = null,
    val stat_api: List<RtOptionsApiStatDto>? = null,
    val fts: Long? = null,
    val mobile: Boolean? = null,
    val views_history: String? = null,
    val yast: String? = null,
    val yast_live_online: String? = null,
    var captions: List<RtVideoCaptions>? = null,
    val has_video: Boolean? = null,
    val video_id: String? = null,
    val view_id: String? = null,
    val player: String? = null,
    val iframe_url: String? = null,
    val is_adult: Boolean? = null
)  : BaseJsonResponse() {
    /**
     * A missing is_adult counts as not adult.
     */
    fun isAdult(): Boolean {
        return is_adult ?: false
    }

    fun isPlayerIframe(): Boolean {
        // Elvis binds tighter than >, so this reads (length ?: 0) > 0. For example, player
        // "iframe" with a null or empty iframe_url gives false. The match is case-sensitive, and a
        // null player gives false.
        return PLAYER_IFRAME.equals(player) && iframe_url?.length ?: 0 > 0
    }

    companion object {
        const val PLAYER_IFRAME = "iframe"
    }
}
