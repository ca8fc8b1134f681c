/*
 * Retrofit interface that fetches a playlist's info by numeric id and returns it asynchronously
 * through the callback.
 */
package com.evviria.online.api;

import com.evviria.api.Playlist;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface TvizBackendService {

    @GET("/api/playlist/{id}/info")
    public void getPlaylist(@Path("id") int id, Callback<Playlist> res);

}
