/*
 * Declares the Retrofit endpoints for comedy radio. Relative paths resolve against the base URL
 * the worker supplies, and every call returns an RxJava Observable of the parsed response.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.api;

import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioStreamsResponse;
import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioTrackResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ComedyRadioApi {
    @GET("api/getstationstream.php")
    Observable<RadioStreamsResponse> getStationsStreams(@Header("Accept") String accept, @Header("Content-Type") String contentType,
            @Query("station_id") String stationId, @Query("quality") int quality);

    @GET("api/radiostation/getTitleBroadcast")
    Observable<RadioTrackResponse> getCurrentTrack();

    @GET
    Observable<RadioStreamsResponse> getStationsStreams(@Url String url);
}
