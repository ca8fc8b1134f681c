/*
 * Declares the Retrofit endpoints behind the Citroen promo: config, editor rules, main info, a
 * data reset, each game's fetch and result calls, rating, video and sharing. Every method returns
 * a Call, so the caller chooses whether to run it at once or queue it. Most game calls take an
 * Authorization header and a path prefix given at call time. The prefix is marked encoded so its
 * slashes stay literal. Many responses are typed Any, which leaves their parsing to whoever
 * consumes the Call.
 */
package com.renleria.repository.citroen.api

import com.renleria.repository.citroen.api.models.CitroenConfigMuseumItemResponse
import com.renleria.repository.citroen.api.models.CitroenConfigResponse
import com.renleria.repository.citroen.api.models.CitroenFindConformityRequest
import com.renleria.repository.citroen.api.models.CitroenFindThePairResultsRequest
import com.renleria.repository.citroen.api.models.CitroenMainInfoResponse
import com.renleria.repository.citroen.api.models.GamesResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CitroenApi {

    /**
     * The leading slash makes this path absolute from the host root, so any path in the base URL
     * is dropped, unlike the relative {path} endpoints below.
     */
    @GET("/api/mobileconfig/{config}")
    fun loadCitroenConfig(
        @Path("config") config: String
    ): Call<CitroenConfigResponse>

    //region редактор
    @GET("/api/external/core/editor/{url}")
    fun fetchRulesJson(
        @Path("url") url: String
    ): Call<Any>
    //endregion

    //region основная информация
    @GET("{path}/main-info")
    fun fetchMainInfo(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String,
    ): Call<CitroenMainInfoResponse>
    //endregion

    //region сброс результатов
    @GET("api/mobile/promo/citroen/clear-all-data")
    fun resetResults(): Call<Unit>
    //endregion

    //region музей
    fun getMuseumItems(): Call<List<CitroenConfigMuseumItemResponse>>
    //endregion

    //region квиз
    @GET("{path}/quiz-data")
    fun fetchQuizQuestions(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String,
        @Query("id") gameId: String
    ): Call<List<Any>>

    /**
     * With path api/mobile/promo/citroen the request goes to api/mobile/promo/citroen/quiz
     * relative to the base URL. Without encoded = true, the slashes would be sent as %2F.
     */
    @POST("{path}/quiz")
    fun sendQuizResult(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String,
        @Body data: GamesResult
    ): Call<Any>

    /**
     * Reads the activity status under the same prefix and, unlike the quiz data fetch above, takes
     * no game id.
     */
    @GET("{path}/activity-status")
    fun loadQuizScheduleAsync(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String
    ): Call<Any>
    //endregion квиз

    //region рейтинг
    @GET("{path}/top")
    fun fetchRatingData(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String
    ): Call<Any>
    //endregion

    //region найди пару
    @GET("{path}/pair-data")
    fun fetchFindThePairData(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String
    ): Call<Any>

    /**
     * Pair results go in a CitroenFindThePairResultsRequest body, while quiz and true/false
     * results share the GamesResult body type.
     */
    @POST("{path}/pair-couple")
    fun sendFindThePairResults(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String,
        @Body body: CitroenFindThePairResultsRequest
    ): Call<Any>
    //endregion

    //region найди соответствие
    @GET("{path}/matches-data")
    fun getFindConformitiesData(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String,
        @Query("id") id: String
    ): Call<Any>

    /**
     * Matches results use their own request type, and the matching data fetch also needs an id
     * query parameter besides the prefix.
     */
    @POST("{path}/matches")
    fun sendFindConformityResult(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String,
        @Body request: CitroenFindConformityRequest
    ): Call<Any>
    //endregion

    //region верю/не верю
    @GET("{path}/truefalse-data")
    fun fetchTrueFalseQuestions(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String,
        @Query("id") gameId: String
    ): Call<Any>

    /**
     * Same shape as sendQuizResult (token, encoded prefix and a GamesResult body); only the path
     * suffix differs.
     */
    @POST("{path}/truefalse")
    fun sendTrueFalseResults(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String,
        @Body data: GamesResult
    ): Call<Any>
    //endregion

    //region Поделиться успехом и посмотреть видео
    @POST("{path}/watch-video")
    fun postVideoWatched(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String
    ): Call<Any>

    /**
     * Sends no body, so only the token and the prefix identify the request.
     */
    @POST("{path}/share")
    fun postSharedSuccessfully(
        @Header("Authorization") token: String,
        @Path(value = "path", encoded = true) path: String
    ): Call<Any>
    //endregion
}
