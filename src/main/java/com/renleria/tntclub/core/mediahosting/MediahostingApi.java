/*
 * Retrofit declarations for media hosting calls. Each returns an RxJava Observable and sends the
 * session string in a "d-session" header. getUploadUrl, sendPicture and sendPost yield raw
 * response bodies, and uploadImage and getGroupSign yield untyped objects, so callers parse
 * results themselves.
 */
package com.renleria.tntclub.core.mediahosting;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MediahostingApi {

    @POST("/getuploadurl/mediahosting/get/upload")
    Observable<ResponseBody> getUploadUrl(
            @Header("d-session") String dSession,
            @Query("type") String type,
            @Body Object body
    );

    @Multipart
    @POST
    Observable<ResponseBody> sendPicture(
            @Url String url,
            @Header("d-session") String dSession,
            @Part MultipartBody.Part photoBytes
    );

    @POST
    Observable<ResponseBody> sendPost(
            @Url String url,
            @Header("d-session") String dSession,
            @Query("text") String text,
            @Query("image") String imageId);

    @Multipart
    @POST("/mediahosting/image/upload")
    Observable<Object> uploadImage(
            @Header("d-session") String dSession,
            @Header("Authorization") String auth,
            @Query("group") String group,
            @Query("signature") String signature,
            @Query("timestamp") long timestamp,
            @Query("appId") String app,
            @Part MultipartBody.Part photoBytes
    );

    /**
     * Accept and Content-Type are passed per call rather than fixed by annotation, so the caller
     * chooses both.
     */
    @GET("/api/mobile/core/mediahosting/sign")
    Observable<Object> getGroupSign(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Header("d-session") String dSession,
            @Header("Authorization") String auth,
            @Query("group") String group
    );

}
