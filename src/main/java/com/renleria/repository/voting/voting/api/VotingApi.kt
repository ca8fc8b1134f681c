/*
 * Retrofit endpoints for reading a voting, casting a vote and reading a voting's result; each
 * method only builds a Call, and no request is sent until the caller executes or enqueues it.
 */
package com.renleria.repository.voting.voting.api

import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.domain.voting.models.VotingResultResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VotingApiKt {

    /**
     * The voting name fills the path segment, and the caller passes every header, including
     * d-session and Authorization, on each call.
     */
    @GET("/api/mobile/core/voting/{voting}")
    fun getVotingResponseCall(
        @Path("voting") votingName: String,
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Header("d-session") dSessionHeader: String,
        @Header("Authorization") token: String
    ): Call<VotingResponse>


    /**
     * Form encoding puts both ids in the body, e.g. votingId=12&votingOptionId=3, and sets
     * Content-Type itself, so there is no header parameter for it.
     */
    @FormUrlEncoded
    @POST("/api/mobile/voting/vote")
    fun doVotingCall(
        @Header("Accept") accept: String,
        @Header("d-session") dSessionHeader: String,
        @Header("Authorization") token: String,
        @Field("votingId") votingId: Long,
        @Field("votingOptionId") chooseVoteId: Long
    ): Call<ResponseBody>


    /**
     * The id goes into the query string, e.g. ?votingId=12.
     */
    @GET("/api/mobile/voting/vote/get")
    fun getVotingResultCall(
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Header("d-session") dSessionHeader: String,
        @Header("Authorization") token: String,
        @Query("votingId") votingId: Long
    ): Call<VotingResultResponse>

}
