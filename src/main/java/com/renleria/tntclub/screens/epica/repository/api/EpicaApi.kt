/*
 * Declares Retrofit endpoints for Epica: the config page, the voting options, the vote result and
 * casting a vote. Each one returns an RxJava Single or Completable. The paths start with a slash,
 * so they resolve against the host root of the base URL.
 */
package com.renleria.tntclub.screens.epica.repository.api

import com.renleria.tntclub.screens.epica.repository.model.EpicaConfigResponse
import com.renleria.tntclub.screens.epica.repository.model.EpicaResult
import com.renleria.tntclub.screens.epica.repository.model.EpicaVoteOptions

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EpicaApi {

    @GET("/api/mobileconfig/android_epica")
    fun getMainPage(): Single<EpicaConfigResponse>

    /**
     * The voting path segment is filled from votingName, and a null auth value leaves out the
     * Authorization header.
     */
    @GET("/api/mobile/core/voting/{voting}")
    fun getVotingResponse(
        @Path("voting") votingName: String,
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Header("d-session") dSession: String,
        @Header("Authorization") auth: String?
    ): Single<EpicaVoteOptions>

    /**
     * votingId is sent as a query parameter, and the session and token go in headers.
     */
    @GET("/api/mobile/voting/vote/get")
    fun getEpicaResult(
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Header("d-session") dSession: String,
        @Header("Authorization") auth: String,
        @Query("votingId") votingId: Long
    ): Single<EpicaResult>

    /**
     * Success carries no body and only signals completion or an error.
     */
    @POST("/api/mobile/voting/vote/epica")
    fun doVote(
        @Header("Authorization") auth: String,
        @Query("votingOptionId") voteOptionId: Long
    ): Completable
}
