/*
 * Retrofit interface whose single GET call emits the Android advertising configuration as an
 * AdsConfig.
 */
package com.renleria.tntclub.core.ads;

import com.renleria.tntclub.core.ads.models.AdsConfig;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AdsApi {

    @GET("api/mobile/core/adv/android")
    Observable<AdsConfig> getAdsConfig();

}
