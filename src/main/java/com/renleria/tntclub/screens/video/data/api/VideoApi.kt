/*
 * Declares the Retrofit endpoints for the video screen, each returning an RxJava Single: a POST
 * content query and a GET of community data for a comma-separated id list.
 */
package com.renleria.tntclub.screens.video.data.api

import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.screens.video.data.api.model.CategoryType
import com.renleria.tntclub.screens.video.data.api.model.CommunityResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoApi {
    @POST("api/content/query")
    fun getMainPage(@Body request: List<RequestParams>, @Query("deNormalize") deNormalize: Boolean): Single<List<CategoryType>>

    /**
     * Retrofit leaves the Authorization header out when token is null.
     */
    @GET("api/content/community")
    fun getLikesInfo(@Header("Authorization") token: String?, @Query("ids") ids: String): Single<CommunityResponse>
}
