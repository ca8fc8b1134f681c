package com.renleria.tntclub.screens.video.domain.contract

import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.screens.video.data.api.model.CommunityResponse
import com.renleria.tntclub.screens.video.domain.model.MainVideoModel

import io.reactivex.Single

/**
 * The video catalog and the likes of its items; a null token asks as a guest.
 */
interface VideoRepository {
    fun getVideo(request: List<RequestParams>, token: String?): Single<MainVideoModel>

    fun getLikesInfo(token: String?, ids: List<String>): Single<CommunityResponse>
}
