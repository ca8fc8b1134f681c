/*
 * Retrofit interface with three asynchronous calls: a form-encoded social login that yields a
 * User, one playlist fetched by numeric id, and the playlist list. Each result arrives through the
 * Callback argument.
 */
package com.evviria.api;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface BackendService {
    @FormUrlEncoded
    @POST("/auth/api/loginsocial")
    void registerUser(
            @Field("net") String net,
            @Field("uid") String uid,
            @Field("socialToken") String socialToken,
            Callback<User> callback);

    @GET("/api/audio/{id}")
    void getPlaylistId(
            @Path("id") int id,
            Callback<Playlist> callback);

    @GET("/api/playlist/list")
    void getPlaylistList(Callback<ArrayList<Playlist>> playlistCallback);
}
