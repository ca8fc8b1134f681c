/*
 * Holds a video's like and dislike counts, each defaulting to null.
 */
package ru.renritec.rutubeapi.network.request.video

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtLikeInfoResponse(
    val likes: Int? = null,
    val dislikes: Int? = null,
) : BaseJsonResponse()
