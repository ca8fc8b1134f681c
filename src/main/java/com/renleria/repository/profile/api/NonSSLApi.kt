/*
 * Declares a Retrofit GET to a full caller-supplied URL, sending the token as an API-KEY header.
 */
package com.renleria.repository.profile.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface NonSSLApi {

    @GET
    fun getProfileFullness(@Url url: String, @Header("API-KEY") token: String?): Single<Any>
}
