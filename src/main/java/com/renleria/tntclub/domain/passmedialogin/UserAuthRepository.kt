/*
 * Contract for the authorization calls; both return raw Retrofit responses, so callers check
 * status codes and read bodies themselves.
 */
package com.renleria.tntclub.domain.passmedialogin

import com.renleria.tntclub.domain.passmedialogin.models.PostPassMediaBody

import io.reactivex.Single

import kotlin.Pair

import okhttp3.ResponseBody

import retrofit2.Response

interface UserAuthRepository {
    fun passMediaAuthorize(request: Pair<PostPassMediaBody, String>): Single<Response<ResponseBody>>
    fun getUserAuthData(ticket: String?): Single<Response<ResponseBody>>
}
