/*
 * Declares the Retrofit endpoints for the live-broadcast list and for a single broadcast by id,
 * each returned as an RxJava Observable. Both calls need the same four header values supplied by
 * the caller. These paths have no leading slash, so Retrofit resolves them relative to the base
 * URL's path, not the host root.
 */
package com.renleria.repository.live_stream.api;

import com.renleria.tntclub.domain.live_stream.models.LiveStreamListResponse;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface LiveStreamApi {
    /**
     * Takes only headers, so each subscription re-fetches the full list.
     */
    @GET("api/mobile/core/livebroadcast")
    Observable<LiveStreamListResponse> getListResponse(@Header("Accept") String accept,
                                                       @Header("Content-Type") String contentType,
                                                       @Header("d-session") String mSesIdHeader,
                                                       @Header("Authorization") String mAuthHeader);

    /**
     * The id replaces the {id} path segment, and Retrofit URL-encodes it by default.
     */
    @GET("api/mobile/core/livebroadcast/{id}")
    Observable<LiveStreamListVideo> getVideo(@Header("Accept") String accept,
                                             @Header("Content-Type") String contentType,
                                             @Header("d-session") String mSesIdHeader,
                                             @Header("Authorization") String mAuthHeader,
                                             @Path("id") String id);
}
