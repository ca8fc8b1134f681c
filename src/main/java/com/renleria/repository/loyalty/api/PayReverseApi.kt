/*
 * Declares one Retrofit GET that fetches loyalty points, authorised by the header value passed in.
 */
package com.renleria.repository.loyalty.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface PayReverseApi {

    @GET("api/pay-reverse/points")
    fun getPoints(
        @Header("Authorization") token: String?
    ): Single<String>

}
