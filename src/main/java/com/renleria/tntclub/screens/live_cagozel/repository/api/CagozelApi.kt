/*
 * Declares the Retrofit endpoints behind the photo promotion: listing cards by type, entering a
 * card in the competition, recording a share, and a status check. Each call takes the raw token as
 * its Authorization header and returns an RxJava Single, which CagozelApiWorker composes.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.api

import com.renleria.tntclub.screens.live_cagozel.repository.model.CheckResponse
import com.renleria.tntclub.screens.live_cagozel.repository.model.QueryPhotoResponse
import com.renleria.tntclub.screens.live_cagozel.repository.model.SetWinnerModel
import com.renleria.tntclub.screens.live_cagozel.repository.model.SharedModel

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CagozelApi {

    /**
     * With encoded = true, type is sent without percent-encoding, and a null size is left out of
     * the query.
     */
    @GET("/api/promo-kagocel/get")
    fun getPhotosByType(
            @Header("Authorization") token: String,
            @Query(value = "type", encoded = true) type: String,
            @Query("size") size: Int? = null
    ): Single<QueryPhotoResponse>

    @GET("/api/promo-kagocel/get")
    fun getPhotosByTypeFrom(
            @Header("Authorization") token: String,
            @Query(value = "type", encoded = true) type: String,
            @Query("from") from: Long? = null,
            @Query("size") size: Int? = null
    ): Single<QueryPhotoResponse>

    /**
     * Wrapping the body in Response lets the worker read the HTTP code, and a non-2xx reply still
     * succeeds.
     */
    @POST("/api/promo-kagocel/set-winner")
    fun postSetWinner(
            @Header("Authorization") token: String,
            @Body model: SetWinnerModel
    ): Single<Response<ResponseBody>>

    @POST("/api/promo-kagocel/shared")
    fun postShared(@Header("Authorization") token: String,
                   @Body sharedModel: SharedModel
    ): Single<Response<ResponseBody>>

    @GET("/api/promo-kagocel/check")
    fun getCheck(@Header("Authorization") token: String): Single<CheckResponse>
}
