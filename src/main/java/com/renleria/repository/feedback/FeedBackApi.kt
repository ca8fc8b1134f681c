/*
 * Declares the Retrofit endpoints for submitting feedback and loading its topic list; only the
 * submit call carries the authorization token, along with a prebuilt request body.
 */
package com.renleria.repository.feedback

import com.renleria.repository.feedback.model.TopicResp

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface FeedBackApi {

    @POST("/api/mobile/core/feedback/add")
    fun sendData(@Header("Authorization") token: String, @Body feedBackData: RequestBody): Completable

    @GET("/api/mobile/core/feedback/categories")
    fun fetchTopics(): Single<List<TopicResp>>
}
