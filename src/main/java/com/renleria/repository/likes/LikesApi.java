/*
 * Declares the Retrofit endpoints for reading, adding and removing likes on one object, identified
 * by its id. Each call returns an RxJava Observable that emits the parsed response. The caller
 * must pass the Accept, d-session and Authorization header values on every request, because
 * nothing here fills them in.
 */
package com.renleria.repository.likes;

import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.domain.likes.models.LikesResponse;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LikesApi {
    /**
     * The object id goes in the query string, and Content-Type is passed in as a plain header
     * value.
     */
    @GET("/api/mobile/likes/object")
    Observable<LikesResponse> getLikes(@Header("Accept") String accept,
                                       @Header("Content-Type") String contentType,
                                       @Header("d-session") String mSesIdHeader,
                                       @Header("Authorization") String mAuthHeader,
                                       @Query("id") String id);

    /**
     * This is a form-encoded POST, so the id travels in the request body as a field named id.
     * Retrofit sets the form Content-Type itself, which is why this method takes no Content-Type
     * parameter.
     */
    @POST("/api/mobile/likes/object/like")
    @FormUrlEncoded
    Observable<LikeActionResponse> like(@Header("Accept") String accept,
                                        @Header("d-session") String mSesIdHeader,
                                        @Header("Authorization") String mAuthHeader,
                                        @Field("id") String id);

    /**
     * Unlike like, the id is sent as a query parameter, not a body field.
     */
    @DELETE("/api/mobile/likes/object/unlike")
    Observable<LikeActionResponse> unlike(@Header("Accept") String accept,
                                          @Header("Content-Type") String contentType,
                                          @Header("d-session") String mSesIdHeader,
                                          @Header("Authorization") String mAuthHeader,
                                          @Query("id") String id
    );
}
