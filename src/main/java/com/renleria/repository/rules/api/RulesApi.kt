/*
 * Retrofit interface that GETs rules JSON from a full URL passed at each call, leaving the body
 * untyped.
 */
package com.renleria.repository.rules.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface RulesApi {

    @GET
    fun fetchRulesJson(@Url url: String): Call<Any>

}
