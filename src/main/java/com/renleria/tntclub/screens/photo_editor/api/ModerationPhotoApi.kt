/*
 * Retrofit endpoints that submit an already uploaded photo for moderation. Both overloads post to
 * the same path and return a Completable that carries no response body. One sends an AddModel as
 * the request body, and the other sends the fields as separate multipart parts.
 */
package com.renleria.tntclub.screens.photo_editor.api

import com.renleria.tntclub.screens.photo_editor.api.models.AddModel

import io.reactivex.Completable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ModerationPhotoApi {

    @POST("/api/promo-kagocel/add")
    fun sendPhotoToModerationForm(
            @Header("Authorization") token: String,
            @Body model: AddModel
    ): Completable

    /**
     * Each part is its own RequestBody, so a caller must wrap every string itself.
     * ModerationPhotoApiWorker calls only the AddModel overload.
     */
    @Multipart
    @POST("/api/promo-kagocel/add")
    fun sendPhotoToModerationForm(
            @Header("Authorization") token: String,
            @Part("id") id: RequestBody,
            @Part("displayName") name: RequestBody,
            @Part("avatar") avatar: RequestBody,
            @Part("description") desc: RequestBody
    ): Completable
}
