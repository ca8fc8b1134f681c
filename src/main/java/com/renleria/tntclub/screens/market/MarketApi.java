/*
 * Retrofit call that authorizes with the market by GET on a fixed path; the caller passes all four
 * header values, and the parsed MarketResponse arrives through an RxJava Observable.
 */
package com.renleria.tntclub.screens.market;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface MarketApi {

    @GET("/api/mobile/core/market/alol/auth")
    Observable<MarketResponse> marketAuth(@Header("Accept") String accept,
                                          @Header("Content-Type") String type,
                                          @Header("d-session") String dSession,
                                          @Header("Authorization") String token);
}
