package com.renleria.tntclub.screens.loyalty_deprecated.repository;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * The older loyalty service's log-in (the config's loyalty authUrl): it answers the page to open
 * for the signed-in user.
 */
public interface LoyaltyApi {

    @GET
    Observable<ResponseBody> auth(@Url String authUrl,
                                  @Header("d-session") String dSession,
                                  @Header("Authorization") String token);
}
