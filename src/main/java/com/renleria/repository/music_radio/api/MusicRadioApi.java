/*
 * Retrofit interface for two GET calls to URLs the caller supplies. One returns the server time as
 * a string, and the other returns a parsed TrackInfoResponse. Both calls send JSON Accept and
 * Content-Type headers.
 */
package com.renleria.repository.music_radio.api;

import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface MusicRadioApi {

    @GET
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<String> getServerTime(@Url String url);

    @GET
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<TrackInfoResponse> getTrackInfo(@Url String url);
}
