/*
 * Thin adapter over VideoApi that always sends deNormalize as true and joins an id list into the
 * comma-separated string the community endpoint expects.
 */
package com.renleria.tntclub.screens.video.data.api

import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.screens.video.data.api.model.CategoryType
import com.renleria.tntclub.screens.video.data.api.model.CommunityResponse

import io.reactivex.Single

import javax.inject.Singleton

@Singleton
class VideoApiWorker(private val videoApi: VideoApi) {
    fun getVideo(request: List<RequestParams>): Single<List<CategoryType>> {
        return videoApi.getMainPage(request, true)
    }

    fun getLikesInfo(token: String?, ids: List<String>): Single<CommunityResponse> {
        // An empty list gives an empty ids value, and the request is still sent.
        return videoApi.getLikesInfo(token, ids.joinToString(","))
    }
}
