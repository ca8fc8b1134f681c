/*
 * Chooses one of three vote operations in the constructor by comparing the current vote with the
 * wanted one, then hands the chosen method, path and form body to BaseJsonRequest through its
 * overrides. With no known current state it POSTs a new vote, with a different state it PUTs the
 * new score to that vote's id, and with the same state it DELETEs the vote, so choosing like twice
 * removes the like.
 */
package ru.renritec.rutubeapi.network.request.video

import okhttp3.FormBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtSetLikeRequest(val videoId: String, myLikeInfoResponse: RtMyLikeInfoInner?, val like: Boolean?, groupId: String? = null)
    : BaseJsonRequest<RtMyLikeInfoInner>(groupId) {

    var requestPath:String = ""
    /**
     * Always assigned in init, because a non-null isLiked() either differs from like or equals it,
     * so one of the three branches always runs.
     */
    private lateinit var requestMethod:METHOD
    var requestBody:FormBody? = null

    init {
        // если из запроса МайЛайк получили, что его нет то ставим лайк
        if (myLikeInfoResponse?.isLiked() == null){
            // A null myLikeInfoResponse also lands here, since the safe call gives null.
            requestMethod = METHOD.POST
            requestPath = "rating/vote"
            requestBody = FormBody.Builder()
                .add("video", videoId)
                .add("score", "${getLikeStateCode()}")
                .build()
        }
        // если новая оценка отличается от текущей (например, дизлайк вместо лайка)
        else if (myLikeInfoResponse?.isLiked() != like) {
            requestMethod = METHOD.PUT
            requestPath = "rating/vote/" + myLikeInfoResponse?.id
            requestBody = FormBody.Builder()
                .add("score", "${getLikeStateCode()}")
                .build()
        }
        // если поставили тот же лайк, что уже был (отменяем его, удаляя myLike)
        else if (myLikeInfoResponse?.isLiked() == like){
            // The DELETE branch builds no form, so getBody() returns null for it.
            requestMethod = METHOD.DELETE
            requestPath = "rating/vote/" + myLikeInfoResponse?.id
        }

    }

    /**
     * Score sent to the server: true gives 1, false gives -1, null gives 0. For example, a current
     * like with like = false sends PUT with score -1, and like = null sends PUT with score 0.
     */
    fun getLikeStateCode():Int = when (like) {
        true -> {1}
        false -> {-1}
        null -> {0}
    }

    override fun getPath(): String {
        return requestPath
    }

    override fun requestMethod(): METHOD = requestMethod

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }

    override fun getBody(): FormBody? {
        return requestBody
    }

    override fun needLogResponseBody(): Boolean {
        return true
    }
}
