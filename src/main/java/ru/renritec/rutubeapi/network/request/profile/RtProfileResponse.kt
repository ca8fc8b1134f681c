/*
 * Holds a profile parsed from a JSON response, where every field is nullable except is_official,
 * which defaults to false. It can be turned into a feed response and exposes its description
 * passed through formatHtml.
 */
package ru.renritec.rutubeapi.network.request.profile

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.feed.RtAppearance
import ru.renritec.rutubeapi.network.request.feed.RtFeedResponse
import ru.renritec.rutubeapi.network.utils.formatHtml

data class RtProfileResponse(
        val id : Long? = null,
        val name : String? = null,
        val description : String? = null,
        val video_count : Int? = null,
        val hits : Int? = null,
        val appearance : RtProfileAppearance? = null,
        val subscribers_count : Int? = null,
        val avatar_url : String? = null,
        val email : String? = null,
        val is_official : Boolean = false,
        val date_joined : String? = null
): BaseJsonResponse() {
    fun toRtFeedResponse() : RtFeedResponse {
        // The id is narrowed from Long with toInt and subscribers_count is widened to Long. An
        // RtAppearance is always built, holding two null images when appearance is null.
        return RtFeedResponse(id = id?.toInt(),
                name=name, description = description,
                appearance = RtAppearance(appearance?.cover_image, appearance?.avatar_image),
                subscribers_count = subscribers_count?.toLong(),
                is_official = is_official)
    }

    val formattedDescription
        get() = formatHtml(description)
}
