/*
 * Retrofit service that fetches a Config as an RxJava Observable; the bare @GET takes its address
 * from the @Url argument.
 */
package com.renleria.repository.config;

import com.renleria.tntclub.domain.config.models.Config;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ConfigApi {

    @GET
    Observable<Config> getConfig(@Url String configFilePath);

}
