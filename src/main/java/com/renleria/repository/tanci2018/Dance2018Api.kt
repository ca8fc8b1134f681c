/*
 * Declares the Retrofit endpoints for dance voting: rules, a mobile config, a voting's data, the
 * caller's vote options, and casting a vote. Each call returns an RxJava Single, and both vote
 * calls send the token in the Authorization header.
 */
package com.renleria.repository.tanci2018

import com.renleria.tntclub.domain.dance2018.models.Dance2018Config
import com.renleria.tntclub.domain.dance2018.models.Dance2018VotingData
import com.renleria.tntclub.domain.dance2018.models.RulesJson
import com.renleria.tntclub.domain.dance2018.models.VotingOptions
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Dance2018Api {

    /**
     * Retrofit encodes the url value as a single path segment, so any slashes in it are escaped.
     */
    @GET("/api/external/core/editor/{url}")
    fun getRulesJson(@Path("url") url: String): Single<RulesJson>

    @GET("/api/mobileconfig/{config}")
    fun getConfig(@Path("config") config: String): Single<Dance2018Config>

    @GET("/api/mobile/core/voting/{votingName}")
    fun getVoting(@Path("votingName") votingName: String): Single<Dance2018VotingData>

    @GET("/api/mobile/voting/vote/get")
    fun getVoteGet(
            @Header("Authorization") token: String,
            @Query("votingId") votingId: Int
    ): Single<VotingOptions>

    /**
     * The form body sends both ids. The raw Response lets callers read the HTTP status without a
     * parsed body.
     */
    @FormUrlEncoded
    @POST("/api/mobile/voting/vote")
    fun postVote(
            @Header("Authorization") token: String,
            @Field("votingId") votingId: Int,
            @Field("votingOptionId") votingOptionId: Int
    ): Single<Response<ResponseBody>>


}
