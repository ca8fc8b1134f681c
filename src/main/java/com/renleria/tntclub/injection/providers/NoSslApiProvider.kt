/*
 * Builds any given service on the shared Retrofit setup, using the timeout-only OkHttp client and
 * a base URL taken from config.
 */
package com.renleria.tntclub.injection.providers

import com.renleria.tntclub.domain.config.ConfigRepository

import javax.inject.Provider

class NoSslApiProvider<T>(
        service: Class<T>,
        configRepositoryProvider: Provider<ConfigRepository>
): BaseApiProvider<T>(
    service = service,
    client = NoSslOkHttpClientProvider(),
    baseUrlProvider = BaseUrlProvider(configRepositoryProvider, null)
)
