/*
 * Retrofit endpoints for reading the premier configuration model and for setting the user's
 * premier email with the authorization token.
 */
package com.renleria.repository.live_tntpremier.api

import com.renleria.tntclub.domain.live_tntpremier.models.GetPremierModelResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface TntPremierApi {

    @GET("/api/mobileconfig/premier_model")
    fun getPremierModel(): Single<GetPremierModelResponse>

    /**
     * encoded = true stops Retrofit from percent-encoding the email, so the caller must pass a
     * value that is already encoded.
     */
    @PUT("/api/mobile/core/auth/premier-email/set")
    fun putPremierEmailSet(
            @Header("Authorization") token: String,
            @Query(value = "email", encoded = true) email: String
    ): Single<Response<ResponseBody>>
}
