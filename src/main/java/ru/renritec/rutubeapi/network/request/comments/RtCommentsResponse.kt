/*
 * One page of a video's comments with its paging data. next is the full URL RtCommentsRequest
 * requests for the following page.
 */
package ru.renritec.rutubeapi.network.request.comments

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtCommentsResponse(
    val has_next: Boolean? = null,
    val next: String? = null,
    val previous: String? = null,
    val page: Int? = null,
    val per_page: Int? = null,
    val results: List<RtCommentItem>? = null,
    val comments_count: Int? = null
) : BaseJsonResponse()
