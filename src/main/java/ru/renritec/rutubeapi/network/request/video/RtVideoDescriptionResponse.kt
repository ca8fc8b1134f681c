/*
 * Holds a video's description payload as nullable fields and derives display values by falling
 * back between alternative fields: editor, full or short description text; feed name, author name
 * or title; feed or plain subscriber counts and subscription URLs. The live type combines the
 * livestream flag with the name read from action_reason.
 */
package ru.renritec.rutubeapi.network.request.video

import android.text.TextUtils
import android.util.Log
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoCategory
import ru.renritec.rutubeapi.network.utils.formatHtml

data class RtVideoDescriptionResponse(
    val id: String? = null,
    val product_id: Long? = null,
    val track_id: Int? = null,
    val episode: Long? = null,
    val season: Long? = null,
    val title: String? = null,
    val author: RtAuthorInfo? = null,
    val feed_url: String? = null,
    val feed_name: String? = null,
    val feed_subscribers_count: Long? = null,
    val subscribers_count: Long? = null,
    val feed_subscription_url: String? = null,
    val subscription_url: String? = null,
    val origin_type: String? = null,
    val is_livestream: Boolean? = null,
    val action_reason: RtActionReason? = null,
    val description_editors: String? = null,
    val description: String? = null,
    val short_description: String? = null,
    val hits: Int? = null,
    val publication_ts: String? = null,
    val comments_count: Int? = null,
    val category: RtPlayTrackinfoCategory? = null,
    val club_params: String? = null,
    val tv_show_id: Int? = null,
    val is_paid: Boolean? = null,
    val video_url: String? = null,
    val thumbnail_url: String? = null,
    val duration: Int? = null,
    val created_ts: String? = null,
    var hide_likes : Boolean? = null,
    val hide_dislikes : Boolean? = null,
    val hide_comments : Boolean? = null,
    val future_publication : String? = null
) : BaseJsonResponse() {

    private val TAG: String by lazy { "RtVideoDescriptionResponse" }

    /**
     * Compared against the action reason's name to tell a livestream without live content apart
     * from a normal live.
     */
    private val LIVE_WO_LIVE_REASON = "live_without_live"

    /**
     * Returns null when action_reason is null. Any exception thrown while reading its name is
     * logged and also gives null, so callers never receive it.
     */
    fun getActionReason(): String? =
        action_reason?.let {
            try {
                action_reason?.name
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
                null
            }
        }

    /**
     * Checks in order: a non-empty description_editors wins, then a non-empty description, else
     * short_description, which is returned even if empty or null. For example, editors "" and
     * description "abc" give "abc".
     */
    fun getFullDescription(): String? {
        return if (TextUtils.isEmpty(description_editors) && TextUtils.isEmpty(description)) {
            short_description
        } else if (TextUtils.isEmpty(description_editors)) {
            description
        } else {
            description_editors
        }
    }

    /**
     * Only is_livestream == true counts as live; false or null gives NONE. A "live_without_live"
     * reason gives LIVE_WO_LIVE, and any other reason, including null, gives LIVE.
     */
    fun getVideoLiveType(): RtVideoLiveType {
        val actionReason = getActionReason()
        return if (is_livestream == true && LIVE_WO_LIVE_REASON == actionReason) {
            RtVideoLiveType.LIVE_WO_LIVE
        } else if (is_livestream == true && LIVE_WO_LIVE_REASON != actionReason) {
            RtVideoLiveType.LIVE
        } else {
            RtVideoLiveType.NONE
        }
    }

    /**
     * Only null triggers each fallback, so an empty feed_name is returned as it is.
     */
    fun getAuthorName(): String? = feed_name ?: (author?.name ?: getFormattedTitle())

    fun getFormattedDescription(): String? = formatHtml(description)

    fun getFormattedTitle(): String? = formatHtml(title)

    /**
     * Prefers the feed value whenever it is non-null, even when it is zero.
     */
    fun subscribersCount(): Long? =
        if (feed_subscribers_count == null) subscribers_count else feed_subscribers_count

    fun subscriptionUrl(): String? =
        if (feed_subscription_url == null) subscription_url else feed_subscription_url
}
