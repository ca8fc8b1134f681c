/*
 * Declares two authentication endpoints. Both send the session header and return the raw HTTP
 * response, so callers can inspect status and headers as well as the body.
 */
package com.renleria.repository.passmedialogin.api

import com.renleria.tntclub.domain.passmedialogin.models.PostPassMediaBody
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserAuthApi {

    @POST("/api/mobile/core/auth/passmedia")
    fun postPassMediaAuth(@Header("d-session") dSessionHeader: String,
                          @Body postPassMediaBody: PostPassMediaBody): Single<Response<ResponseBody>>

    /**
     * The code may be null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("api/mobile/core/gid-redirect")
    fun getGidAuth(@Header("d-session") dSessionHeader: String,
                           @Query("code") code: String?): Single<Response<ResponseBody>>
}
