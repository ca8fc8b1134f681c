package com.renleria.tntclub.base.repository.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client setup of the app's API calls: timeouts, and for calls that need the user, the
 * interceptor that renews the token on a 401.
 */
public final class TntOkHttpClientInitializer {

    private static final long TIMEOUT_SEC = 30L;

    private TntOkHttpClientInitializer() {
    }

    public static OkHttpClient.Builder getBuilder(boolean needAuth) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SEC, TimeUnit.SECONDS);
        if (needAuth) {
            builder.addInterceptor(new AutorizationInterceptor());
        }
        return builder;
    }
}
