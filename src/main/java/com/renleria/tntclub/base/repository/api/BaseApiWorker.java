/*
 * Base for classes that build Retrofit service interfaces. createApi combines an OkHttp client
 * from TntOkHttpClientInitializer, the Rx error-handling call adapter and a Gson converter with a
 * base URL. The URL is taken from the explicit argument, then the config's API domain, then the
 * api_url resource, in that order.
 */
package com.renleria.tntclub.base.repository.api;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.utils.TextUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Deprecated
public abstract class BaseApiWorker {

    private static final String MOCK_BASE_URL = "http://backend.example/";

    /**
     * This shortcut leaves the base URL to be resolved from the config and always asks for an
     * authenticated client.
     */
    protected final <T> T createApi(final Class<T> clazz) {
        return createApi(clazz, null, true);
    }

    public String getBaseUrl() {
        ConfigRepository provider = TntApp.getAppScope().getInstance(ConfigRepository.class);
        Config config = provider.getConfig();
        String domain;
        if (config != null) {
            domain = config.getApiDomain();
        } else {
            domain = "";
        }
        // An empty domain, including the case with no config, falls back to the resource URL. For
        // example, a config whose apiDomain is "" yields the api_url string.
        if (domain.isEmpty()) {
            return TextUtils.getString(R.string.api_url);
        } else {
            return domain;
        }
    }

    protected final <T> T createApi(final Class<T> clazz, String baseUrl, boolean needAuth) {
        final OkHttpClient.Builder okHttpClientBuilder = TntOkHttpClientInitializer.getBuilder(needAuth);
        GsonConverterFactory gsonFactory = GsonConverterFactory.create();
        if (baseUrl == null) {
            ConfigRepository provider = TntApp.getAppScope().getInstance(ConfigRepository.class);
            Config config = provider.getConfig();
            if (config != null) {
                baseUrl = config.getApiDomain();
            }
        }
        // An explicit empty string skips the config lookup above and goes straight to the resource
        // URL.
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = TextUtils.getString(R.string.api_url);
        }
        return new Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(gsonFactory)
                .baseUrl(baseUrl)
                .build()
                .create(clazz);
    }
}
