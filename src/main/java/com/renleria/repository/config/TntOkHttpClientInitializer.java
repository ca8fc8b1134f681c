package com.renleria.repository.config;

import okhttp3.OkHttpClient;

/** Makes the OkHttp client builder that the config request starts from. */
public interface TntOkHttpClientInitializer {

    OkHttpClient.Builder getBuilder();
}
