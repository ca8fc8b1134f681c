/*
 * Singleton that passes ad configuration requests straight to the injected AdsApi and returns its
 * Observable unchanged, with no caching or thread switching of its own.
 */
package com.renleria.tntclub.core.ads;

import com.renleria.tntclub.core.ads.models.AdsConfig;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Singleton
public class AdsApiWorker {

    private final AdsApi adsApi;

    AdsApiWorker(AdsApi adsApi) {
        this.adsApi = adsApi;
    }

    public Observable<AdsConfig> getAdsConfig() {
        return adsApi.getAdsConfig();
    }

}
