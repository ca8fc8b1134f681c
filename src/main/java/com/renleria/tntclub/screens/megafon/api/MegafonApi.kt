/*
 * Declares the Retrofit endpoints that MegafonApiWorker calls, each returning an RxJava Single or
 * Completable. The config pages come from /api/mobileconfig paths, while the per-category videos
 * and the question use /api/mobile/megafon paths. Four of the calls take an Authorization header,
 * which the worker fills with the user's token.
 */
package com.renleria.tntclub.screens.megafon.api

import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogTitles
import com.renleria.tntclub.screens.megafon.api.models.MegafonHero
import com.renleria.tntclub.screens.megafon.api.models.MegafonLandingResponse
import com.renleria.tntclub.screens.megafon.api.models.MegafonMusicResponse
import com.renleria.tntclub.screens.megafon.api.models.MegafonQuestionareResponse
import com.renleria.tntclub.screens.megafon.api.models.MegafonVideoCategoryResponse
import com.renleria.tntclub.screens.megafon.api.models.MegafonVideoResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The partner landing's backend: its pages as config documents, the video lists with the user's
 * likes, and the questions to the heroes.
 */
interface MegafonApi {

    /**
     * The leading slash makes each path absolute, so it replaces any path in the base URL and
     * keeps only the base's host.
     */
    @GET("/api/mobileconfig/megafon_landing")
    fun getLanding(): Single<MegafonLandingResponse>

    @GET("/api/mobileconfig/megafon_music")
    fun getMusic(): Single<MegafonMusicResponse>

    @GET("/api/mobileconfig/megafon_video")
    fun getVideo(@Header("Authorization") token: String): Single<MegafonVideoResponse>

    /**
     * Retrofit URL-encodes the category into the path. The worker sends only "concert" or
     * "reality".
     */
    @GET("/api/mobile/megafon/videos/{category}")
    fun getVideoCategory(
        @Header("Authorization") token: String,
        @Path("category") category: String
    ): Single<MegafonVideoCategoryResponse>

    @GET("/api/mobileconfig/megafon_questionare")
    fun getQuestionare(@Header("Authorization") token: String): Single<MegafonQuestionareResponse>

    /**
     * The body is a bare JSON array of heroes, not an object.
     */
    @GET("/api/mobileconfig/megafon_heroes")
    fun getHeroes(): Single<List<MegafonHero>>

    @GET("/api/mobileconfig/megafon_dialogs")
    fun getDialogTitles(): Single<MegafonDialogTitles>

    /**
     * The heroId and question fields are sent as a form-encoded body. The Completable completes on
     * a 2xx response and errors with HttpException otherwise.
     */
    @FormUrlEncoded
    @POST("/api/mobile/megafon/ask")
    fun ask(
        @Header("Authorization") token: String,
        @Field("heroId") heroId: String,
        @Field("question") question: String
    ): Completable
}
