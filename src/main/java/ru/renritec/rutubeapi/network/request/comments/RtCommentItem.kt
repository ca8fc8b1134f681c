/*
 * Describes one comment by its id, author, creation timestamp string and text, each null when
 * absent. It serves as both a list entry and the add-comment reply.
 */
package ru.renritec.rutubeapi.network.request.comments

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.video.RtAuthorInfo

data class RtCommentItem(
    val id:String? = null,
    val user: RtAuthorInfo? = null,
    val created_ts:String? = null,
    val text:String? = null

) : BaseJsonResponse()
