/*
 * Declares the multipart avatar upload endpoint. The session and token go in headers, and group,
 * signature, timestamp and appId from an earlier signing call go in the query string. The image
 * travels as a single file part.
 */
package com.renleria.repository.mediahosting

import com.renleria.tntclub.domain.mediahosting.models.ImageUploadResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UploadApi {
    @Multipart
    @POST("/mediahosting/image/upload")
    fun uploadImage(@Header("d-session") dSessionHeader: String,
                    @Header("Authorization") token: String,
                    @Query("group") group: String,
                    @Query("signature") signature: String,
                    @Query("timestamp") timestamp: Long?,
                    @Query("appId") appId: String,
                    @Part file: MultipartBody.Part): Observable<ImageUploadResponse>

}
