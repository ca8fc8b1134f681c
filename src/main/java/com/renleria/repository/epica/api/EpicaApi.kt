/*
 * Declares the Retrofit endpoints for the voting feature: fetching a mobile config by name,
 * loading a voting's participants, reading the user's votes and posting a vote. Each call returns
 * an RxJava Single or Completable, so the request runs only when it is subscribed to.
 */
package com.renleria.repository.epica.api

import com.renleria.repository.epica.models.EpicaConfig
import com.renleria.repository.epica.models.Participants
import com.renleria.repository.epica.models.Voices
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EpicaApi {

        @GET("/api/mobileconfig/{config}")
        fun getConfig(@Path("config") config: String): Single<EpicaConfig>

        @GET("/api/mobile/core/voting/{viewName}")
        fun loadParticipants(@Path("viewName") name: String): Single<Participants>

        /**
         * The token is sent as-is in the Authorization header, so any scheme prefix must already
         * be part of the string.
         */
        @GET("/api/mobile/voting/vote/get")
        fun loadVoices(@Header("Authorization") token: String, @Query("votingId") id: Int): Single<Voices>

        /**
         * Sent as a form-urlencoded body. Completable reports only success or error, and any
         * response body is discarded.
         */
        @FormUrlEncoded
        @POST("/api/mobile/voting/vote/epica")
        fun doVote(@Header("Authorization") token: String,
                   @Field("votingId") votingId: Int,
                   @Field("votingOptionId") optonalId: Int): Completable
}
