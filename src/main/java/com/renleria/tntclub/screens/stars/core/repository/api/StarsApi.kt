package com.renleria.tntclub.screens.stars.core.repository.api

import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The stars: the list by project, a star's page, and all the videos of a star page by page.
 */
interface StarsApi {
    @GET("api/mobile/stars")
    fun getPersons(@Header("d-session") dSession: String?): Single<Array<StarListItem>>

    @GET("api/mobile/stars/{id}")
    fun getPerson(@Header("d-session") dSession: String?, @Path("id") id: Long): Single<StarDetailResponse>

    @GET("api/mobile/stars/{id}/videos")
    fun getPersonVideos(@Header("d-session") dSession: String?, @Path("id") id: Long, @Query("page") page: Int): Single<Array<StarDetailVideoAttachment>>
}
