/*
 * Wraps the vote list returned for a video; every getter reads only the first element of results
 * and returns null when the list is null or empty, so an absent vote and missing data look the
 * same.
 */
package ru.renritec.rutubeapi.network.request.video

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtMyLikeStateResponse(val results: ArrayList<RtMyLikeInfoInner>? = null):BaseJsonResponse(){
    override fun toString(): String {
        return "RtMyLikeStateResponse(results=$results)"
    }

    fun getId():String? =
        if (this.results.isNullOrEmpty()) null
        else this.results[0].id

    fun getInnerInfo():RtMyLikeInfoInner? =
        if (results.isNullOrEmpty()) null
        else this.results[0]

    fun isLiked():Boolean? =
        if (this.results.isNullOrEmpty()) null
        else this.results[0].isLiked()
}
