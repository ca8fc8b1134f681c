/*
 * Retrofit service for the TV programme endpoints: fetching one day's schedule, listing subscribed
 * shows, and subscribing to or unsubscribing from a show. Each call returns an RxJava Observable,
 * so no request is sent until something subscribes. Headers are passed in on each call rather than
 * fixed here, so the caller, TvProgramApiWorker, has to supply the session and the token.
 */
package com.renleria.repository.tvprogram.api;

import com.renleria.repository.tvprogram.models.SubscribeShowBody;
import com.renleria.repository.tvprogram.models.SubscribeShowResp;
import com.renleria.repository.tvprogram.models.TvShowModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TvProgramApi {
    /**
     * The day value goes out unchanged as the day query parameter, and the response body is parsed
     * into an array of shows.
     */
    @GET("/api/mobile/subscription/teleprogram")
    Observable<TvShowModel[]> getProgramForDay(@Header("Accept") String acceptJSON,
                                               @Header("Content-Type") String contentJSON,
                                               @Header("d-session") String dSession,
                                               @Header("Authorization") String token,
                                               @Query("day") String day);

    /**
     * Sent as a POST with no headers and no body, unlike the other calls here.
     */
    @POST("/api/mobile/subscription/subscriptions")
    Observable<List<String>> getSubscribedShows();

    @POST("/api/mobile/subscription/subscribe")
    Observable<SubscribeShowResp> subscribeToShow(@Header("Content-Type") String contentJSON,
                                                  @Header("Authorization") String token,
                                                  @Body SubscribeShowBody body);

    @POST("/api/mobile/subscription/unsubscribe")
    Observable<SubscribeShowResp> unsubscribeToShow(@Header("Content-Type") String contentJSON,
                                                    @Header("Authorization") String token,
                                                    @Body SubscribeShowBody body);
}
